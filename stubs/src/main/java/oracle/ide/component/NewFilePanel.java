// Stand-in for the host IDE's new-file panel: a file-name field and a directory field with Browse; the file URL is directory + name.
package oracle.ide.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.file.FileBuilderModel;

public class NewFilePanel extends JPanel
{
  public NewFilePanel()
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    add(new JLabel("File Name:"));
    add(_fileField);
    add(new JLabel("Directory:"));
    JPanel dirRow = new JPanel();
    dirRow.setLayout(new BoxLayout(dirRow, BoxLayout.X_AXIS));
    dirRow.add(_dirField);
    dirRow.add(_browseButton);
    add(dirRow);
    _browseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        JFileChooser chooser = new JFileChooser(_dirField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(NewFilePanel.this) == JFileChooser.APPROVE_OPTION)
          _dirField.setText(chooser.getSelectedFile().getPath());
      }
    });
  }

  public void setShowExtension(boolean show)
  {
    _showExtension = show;
  }

  public void setSupportsAutoFill(boolean autoFill)
  {
  }

  public void setCanOverwriteOpenNodes(boolean canOverwrite)
  {
  }

  public void setBrowseButtonLabel(String label)
  {
    ResourceUtils.resButton(_browseButton, label);
  }

  public void setLayoutOrientation(int axis)
  {
  }

  public JTextField getFileField()
  {
    return _fileField;
  }

  public void resetURLCache()
  {
  }

  public void setFileExtension(String extension)
  {
    _extension = extension;
  }

  public void setFileType(String fileType)
  {
  }

  public void setDirectoryURL(URL dir)
  {
    _dirField.setText((dir == null) ? "" : URLFileSystem.getPlatformPathName(dir));
  }

  public void setFileName(String name)
  {
    if (name != null && _showExtension && _extension != null && !name.endsWith(_extension))
      name = name + _extension;
    _fileField.setText(name);
  }

  public void setNewFileURLValidator(FileBuilderModel model)
  {
  }

  /**
   * Directory + file name (+ the extension when the name has none), or null when either is empty.
   */
  public URL getFileURL() throws TraversalException
  {
    String name = _fileField.getText().trim();
    String dir = _dirField.getText().trim();
    if (name.length() == 0 || dir.length() == 0)
      return null;
    if (name.indexOf('.') == -1 && _extension != null)
      name = name + _extension;
    File file = new File(name);
    if (!file.isAbsolute())
      file = new File(dir, name);
    URL url = URLFactory.newFileURL(file.getPath());
    if (url == null)
      throw new TraversalException("Invalid file name: " + name);
    return url;
  }

  private final JTextField _fileField = new JTextField();
  private final JTextField _dirField = new JTextField();
  private final JButton _browseButton = new JButton("Browse...");
  private boolean _showExtension;
  private String _extension;
}
