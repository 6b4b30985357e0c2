// Stand-in for the host IDE's file storage: a Storage over a local file.
package oracle.ojc.storage;

import java.io.File;

import oracle.ojc.interfaces.Storage;

public class FileStorage implements Storage
{
  public FileStorage(File file)
  {
    _file = file;
  }

  public String getPath()
  {
    return _file.getPath();
  }

  private final File _file;
}
