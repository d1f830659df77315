/*
 * Extends the HTML content provider with a hook that accepts any number of untyped parameters.
 */
package com.allenex.metameta.utils.html;

public interface IHTMLContentProviderExtension extends IHTMLContentProvider {

  void handleParameters(Object...parameters);

}
