package oracle.adfdtinternal.view.rich.pagelayout.deploy;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.common.deploy.AdfLibraryListener;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.ide.model.Project;

/**
 * When a project is deployed as a library, writes into the library's META-INF the tag library
 * descriptor of each of the project's own declarative component tag libraries
 * (META-INF/&lt;short name&gt;.tld), and, when the project uses Facelets, the Facelets taglib
 * (META-INF/&lt;short name&gt;.taglib.xml). The short name is the prefix, or the name without one.
 */
public class DeclarativeComponentArtifactDeployListener implements AdfLibraryListener
{
  public void libraryDeploying(Project project, URL libraryRoot)
  {
    ComponentRegistry registry = ComponentRegistry.getInstance(project);
    Collection<ComponentTagLibInfo> tagLibs = registry.getTagLibraryInfos();
    Collection<IPageTemplateInfo> components = registry.getComponentInfos();
    boolean facelets = DeployHelperUtils.supportsFacelets(project);

    File metaInfDir = null;
    for (ComponentTagLibInfo tagLib : tagLibs)
    {
      // Libraries that came from other libraries are not the project's to deploy.
      if (tagLib.isReadOnly())
        continue;

      String uri = tagLib.getURI();
      ArrayList<IPageTemplateInfo> tagLibComponents = new ArrayList<IPageTemplateInfo>();
      for (IPageTemplateInfo component : components)
      {
        if (uri != null && uri.equals(component.getTagLibURI()))
          tagLibComponents.add(component);
      }

      try
      {
        if (metaInfDir == null)
        {
          metaInfDir = new File(new File(libraryRoot.toURI()), "META-INF");
          metaInfDir.mkdirs();
        }

        String shortName = _getShortName(tagLib);

        DCTagLibWriter writer =
          new DCTagLibWriter(tagLib.getName(), uri, tagLib.getPrefix());
        for (IPageTemplateInfo component : tagLibComponents)
        {
          writer.addTag(component);
        }
        writer.writeTagLib(new File(metaInfDir, shortName + ".tld").toURI().toURL());

        if (facelets)
        {
          DCFaceletTagLibWriter.buildFaceletTaglib(new File(metaInfDir, shortName + ".taglib.xml"),
                                                   uri, tagLibComponents);
        }
      }
      catch (Exception e)
      {
        // One library that cannot be written does not stop the others or the deployment.
        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      }
    }
  }

  /**
   * The same short name the TLD gets: the prefix, or the name when there is no prefix.
   */
  private static String _getShortName(ComponentTagLibInfo tagLib)
  {
    String prefix = tagLib.getPrefix();
    if (prefix != null && prefix.length() > 0)
      return prefix;
    return tagLib.getName();
  }

  private static final Logger _LOGGER =
    Logger.getLogger(DeclarativeComponentArtifactDeployListener.class.getName());
}
