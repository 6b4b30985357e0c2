// Stand-in for the host IDE's new-file model: the directory, name and extension of a file to create; the default is a numbered base name free in the HTML root.
package oracle.jdeveloper.builder.file;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public abstract class FileBuilderModel
{
  protected FileBuilderModel(Context context, String fileExtension)
  {
    _context = context;
    _fileExtension = fileExtension;
  }

  public abstract String getFileType();

  protected abstract String getBaseName();

  public Context getContext()
  {
    return _context;
  }

  public String getFileExtension()
  {
    return _fileExtension;
  }

  public URL getDirectory()
  {
    if (_directory == null)
    {
      _directory =
        J2eeSettings.getInstance(_context.getProject()).getHtmlRootDirectory();
    }
    return _directory;
  }

  /**
   * Until a name is set, the first of baseName1, baseName2 ... that names no existing file.
   */
  public String getFileName()
  {
    if (_fileName == null)
    {
      int n = 1;
      while (_exists(getBaseName() + n + _fileExtension))
      {
        n++;
      }
      _fileName = getBaseName() + n;
    }
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
  }

  public URL getURL()
  {
    return _url;
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  private boolean _exists(String fileName)
  {
    return URLFileSystem.exists(URLFactory.newURL(getDirectory(), fileName));
  }

  private final Context _context;
  private final String _fileExtension;
  private URL _directory;
  private String _fileName;
  private URL _url;
}
