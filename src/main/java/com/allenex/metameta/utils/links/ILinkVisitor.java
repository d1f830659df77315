package com.allenex.metameta.utils.links;

public interface ILinkVisitor {

  /*
   * Some views will benefit from caching structures that are built as a result of rendering a view, for example
   * the list of links from which a link cache may be constructed. However, if the decision on which view to render
   * depends on cache lookup, then caching links can introduce infinite loops. This lets the caching behaviour of
   * any ILinkVisitor be explicitly set and used to turn off caching of its links.
   */
  boolean shouldCache();
}
