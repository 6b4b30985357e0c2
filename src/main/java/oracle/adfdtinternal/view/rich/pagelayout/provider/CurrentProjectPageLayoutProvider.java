/*
 * Lists the page templates defined in the project's own pagetemplate-metadata.xml, built from the
 * entries keyed by pagetemplate-jsp-ui-def. The metadata node is looked up on every call, and an
 * empty immutable list is returned when it is absent. The constructor and getPageLayoutInfos both
 * call _addFacesConfigListenerIfNeeded, which repeats the same lookup and sets a flag once the
 * metadata has been found. After the flag is set, later calls to that helper return immediately.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import java.util.Collection;
import java.util.Collections;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.PageTemplateMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

/** 
 * Returns all custom page layouts declared in the current Project. 
 */
public class CurrentProjectPageLayoutProvider extends PageLayoutProvider
{
  
  /**
   * Creates a CurrentProjectPageLayoutProvider for the given <code>Project</code>.
   */
  public CurrentProjectPageLayoutProvider(Project project)
  {
    // _project must be assigned before the helper runs, because the helper reads it for its
    // lookup.
    _project = project;
    _addFacesConfigListenerIfNeeded();
  }
  
  
  @Override
  public Collection<IPageTemplateInfo> getPageLayoutInfos()
  {      
    
      XMLSourceNode pageTemplateNode = 
        PageTemplateUtils.getMetadataForProject(_project, 
                                                PageTemplateMetadataNode.class, 
                                                "/META-INF/pagetemplate-metadata.xml",
                                                "http://xmlns.oracle.com/adf/faces/rich/pagetemplate", 
                                                "pageTemplateDefs");
      
      if (pageTemplateNode == null)
        return Collections.emptyList();
      // Reached only after the metadata is known to exist, so the helper's own lookup will also
      // succeed and set the flag.
      _addFacesConfigListenerIfNeeded();

      return PageTemplateUtils.getInfosFromProjectMetadata(pageTemplateNode, 
                                                           _project,
                                                           "pagetemplate-jsp-ui-def"); 
    
  }

  private void _addFacesConfigListenerIfNeeded()
  {
    // Once the flag is set, the metadata lookup is skipped on every later call.
    if (_addedFacesConfigListener)
      return;
    
    XMLSourceNode pageTemplateConfig = 
      PageTemplateUtils.getMetadataForProject(_project, 
                                              PageTemplateMetadataNode.class, 
                                              "/META-INF/pagetemplate-metadata.xml",
                                              "http://xmlns.oracle.com/adf/faces/rich/pagetemplate", 
                                              "pageTemplateDefs");
    // While the metadata is absent the flag stays false, so the next call tries the lookup again.
    if (pageTemplateConfig == null)
      return;
    _addedFacesConfigListener = true;
  }

  /**
   * False until the metadata is first found; it is never reset afterwards.
   */
  private
    boolean _addedFacesConfigListener = false;
  private
    final Project _project;      
}
