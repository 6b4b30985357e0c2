/*
 * Lists the declarative components defined in the project's own declarativecomp-metadata.xml. Both
 * methods look up the same metadata node through PageTemplateUtils.getMetadataForProject on every
 * call; this class keeps no cache. When the node is absent, each method returns an empty immutable
 * list. Otherwise, component infos are built from the entries keyed by declarativecomp-jsp-ui-def,
 * and tag library infos are read from the same node.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import java.util.Collection;
import java.util.Collections;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.DeclarativeCompMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

/**
 * Returns all the declarative components declared in the current Project
 */
public class CurrentProjectComponentProvider extends PageLayoutProvider
{
  
  /**
   * The project is fixed for the provider's lifetime and passed to every metadata lookup.
   */
  public CurrentProjectComponentProvider(Project project)
  {
    _project = project;
  }
  
  @Override
  public Collection<IPageTemplateInfo> getPageLayoutInfos()
  {
    
      XMLSourceNode componentNode = 
        PageTemplateUtils.getMetadataForProject(_project, 
                                                DeclarativeCompMetadataNode.class, 
                                                "/META-INF/declarativecomp-metadata.xml",
                                                "http://xmlns.oracle.com/adf/faces/rich/declarativecomp", 
                                                "declarativeCompDefs");
      
      // A project without the metadata file gives an immutable empty list rather than null.
      if (componentNode == null)
        return  Collections.emptyList();
      return PageTemplateUtils.getInfosFromProjectMetadata(componentNode, 
                                                           _project,
                                                           "declarativecomp-jsp-ui-def"); 
    
  }
  
  @Override
  public Collection<ComponentTagLibInfo> getComponentTLDInfos()
  {
    // This lookup repeats the one in getPageLayoutInfos, so the two methods stay independent and
    // each can be called alone in any order.
    XMLSourceNode componentNode = 
      PageTemplateUtils.getMetadataForProject(_project, 
                                              DeclarativeCompMetadataNode.class, 
                                              "/META-INF/declarativecomp-metadata.xml",
                                              "http://xmlns.oracle.com/adf/faces/rich/declarativecomp", 
                                              "declarativeCompDefs");
    if (componentNode == null)
      return  Collections.emptyList();
    
    return PageTemplateUtils.getTagLibInfosFromProjectMetadata(componentNode,
                                                               false);
  }

  /**
   * Set once by the constructor.
   */
  private
    final Project _project;
}
