// Stand-in for the host IDE's JSP file builder: on commit it writes the generated source to the chosen file, opens it as a JSP node, post-processes and saves it.
package oracle.jdevimpl.webapp.jsp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Encodes the generated source as UTF-8 and, when no URL is set, targets directory plus file name
 * plus extension. It creates missing parent folders and rethrows checked failures wrapped in
 * RuntimeException.
 */
public abstract class AbstractJspFileBuilderModel extends FileBuilderModel
{
  public AbstractJspFileBuilderModel(Context context,
                                     String defaultExtension,
                                     Namespace namespace,
                                     Object template,
                                     String[] extensions)
  {
    super(context, defaultExtension);
    _namespace = namespace;
  }

  public Namespace getNamespace()
  {
    return _namespace;
  }

  protected abstract String getGeneratedSource(String ianaCharSet);

  protected void postProcessNode(TextNode node)
  {
  }

  public void commitWizardState()
  {
    try
    {
      URL url = getURL();
      if (url == null)
      {
        url = new URL(getDirectory(), getFileName() + getFileExtension());
      }
      File file = new File(url.toURI());
      file.getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(file);
      try
      {
        out.write(getGeneratedSource(_ENCODING).getBytes(_ENCODING));
      }
      finally
      {
        out.close();
      }

      JspSourceNode node =
        (JspSourceNode)NodeFactory.findOrCreate(JspSourceNode.class, url);
      postProcessNode(node);
      node.save();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  private final Namespace _namespace;

  private static final String _ENCODING = "UTF-8";
}
