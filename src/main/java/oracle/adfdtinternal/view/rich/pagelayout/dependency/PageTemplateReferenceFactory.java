/*
 * Produces dependency references and index entries for attribute values that name a page template.
 * getReferences skips unset or EL values. Otherwise it takes the URL of the registry entry whose
 * template path matches the trimmed value, or else resolves the value against the project's HTML
 * root directory. It wraps that URL in a single PageTemplateReference spanning the whole value.
 * getIndexEntries indexes only the last path segment, so the index key holds the file name rather
 * than the full path.
 */
package oracle.adfdtinternal.view.rich.pagelayout.dependency;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.DeclarativeCompMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.dependency.url.UrlReferenceFactory;
import oracle.bali.xml.indexing.IndexingFactory;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.dependency.Reference;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Node;

public class PageTemplateReferenceFactory
      extends UrlReferenceFactory
{
  public PageTemplateReferenceFactory()
  {
    super();
  }

  public Collection<Reference> getReferences(XmlContext xmlContext,
                                             Node node,
                                             String value)
  {
    // Unset values, JSF or JSP expressions and non-JDev contexts all yield an empty collection.
    if (XMLUtils.isAttributeValueSet(value) && !isEL(value))
    {
      if (xmlContext instanceof JDevXmlContext)
      {
        IPageTemplateInfo info = null;
        JDevXmlContext xmlCtx = (JDevXmlContext)xmlContext;

        // Look the path up in the registry matching the document type.
        if (xmlCtx.getIdeDocument() instanceof DeclarativeCompMetadataNode)
        {
          // Documents for declarative components use the component registry; every other document
          // uses the page layout registry.
          ComponentRegistry registry = ComponentRegistry.getInstance(xmlCtx.getProject());
          info = _getInfoBasedOnPath(value.trim(),
                                     registry.getComponentInfos());
        }
        else
        {
          PageLayoutRegistry registry = PageLayoutRegistry.getInstance(xmlCtx.getProject());
          info = _getInfoBasedOnPath(value.trim(),
                                     registry.getPageLayoutInfos());
        }
        URL pageTemplateDefUrl = null;
        if (info == null)
        {
          // Otherwise, resolve the path against the HTML root directory.
          URL httpDirUrl =
            J2eeSettings.getInstance(xmlCtx.getProject()).getHtmlRootDirectory();
          String urlValue = value.trim();
          // A value with no registry entry is combined with the HTML root directory URL through
          // URLFactory.newURL.
          pageTemplateDefUrl = URLFactory.newURL(httpDirUrl, urlValue);
        }
        else
          pageTemplateDefUrl = info.getUrl();

        // The range runs from 0 to the untrimmed length, so any surrounding whitespace is inside
        // the reference.
        PageTemplateReference ref =
          new PageTemplateReference(xmlContext, node, 0, value.length(),
                                    pageTemplateDefUrl);
        return Collections.singleton(ref);
      }
    }
    return Collections.emptyList();
  }

  public List<IndexingFactory.IndexEntry> getIndexEntries(QualifiedName elementQN,
                                                          QualifiedName attrQN,
                                                          String value)
  {
    if (XMLUtils.isAttributeValueSet(value) && !isEL(value))
    {
      String indexValue = value.trim();
      // For example, "/WEB-INF/templates/main.jspx" is indexed as "main.jspx". A value with no
      // slash is indexed whole.
      int lastSlash = indexValue.lastIndexOf("/");
      if (lastSlash >= 0)
        indexValue = indexValue.substring(lastSlash + 1);
      IndexingFactory.IndexEntry entry =
        new IndexingFactory.IndexEntry(getIndexKey(), indexValue, 0, value.length());
      return Collections.singletonList(entry);
    }
    return Collections.emptyList();
  }

  /**
   * Find the page template file path within the available collection
   * of IPageTemplateInfo objects.
   *
   * @param path path being searched
   */
  private IPageTemplateInfo _getInfoBasedOnPath(String path,
                                                Collection infos)
  {
    // Returns the first info whose template path equals the trimmed value exactly, case included,
    // or null.
    if (infos == null)
      return null;
    for (Iterator iterator = infos.iterator(); iterator.hasNext(); )
    {
      IPageTemplateInfo info =
        (IPageTemplateInfo)iterator.next();
      if (path.equals(info.getTemplatePath()))
      {
        return info;
      }
    }
    return null;
  }

  private boolean isEL(String value)
  {
    // Both JSF and JSP expression syntaxes are checked, so a value in either form counts as EL.
    Collection<ELType> types = new ArrayList<ELType>();
    types.add(ELType.JSF);
    types.add(ELType.JSP);
    return ELManager.getELManager().isExpression(value, types);
  }
}
