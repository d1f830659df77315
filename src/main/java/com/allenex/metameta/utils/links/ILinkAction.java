package com.allenex.metameta.utils.links;

import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;

public abstract class ILinkAction {

  protected boolean isLink;

  protected Long instanceAddress;
  private HTMLString displayedName;

  protected ArrayList<ILinkExecutedListener> linkExecutedListeners;

  public ILinkAction() {
    this.linkExecutedListeners = new ArrayList<ILinkExecutedListener>();
    isLink = true;
    instanceAddress = null;
    displayedName = new HTMLString();
  }

  /** Get the HTML, as a HTMLString, last used as the displayed name of this link */
  public HTMLString getDisplayedName() {
    return displayedName;
  }

  /** Executes the action associated with this link's parameters. */
  public abstract void execute();

  /**
   * Provides the string that uniquely identifies the kind of parameters retained by the links which
   * would encode the actions executed by these links.
   */
  protected String descriptor() {
    return this.getClass().getSimpleName();
  }

  /**
   * Provides the Address of the instance, computed once and then cached
   *
   * @return - the Address of the instance
   */
  protected Long instanceAddress() {
    // Null means not yet computed; a subclass returning null from getInstanceAddress is asked
    // again on every call.
    if (instanceAddress == null) {
      instanceAddress = getInstanceAddress();
    }
    return instanceAddress;
  }

  protected abstract Long getInstanceAddress();

  /**
   * Provides a unique short address for this link
   *
   * @return HTMLString - a unique String that represents this Link
   */
  public HTMLString getAddress() {
    // The address joins the cached instance address and the simple class name, so two subclasses
    // with the same instance address still differ.
    return new HTMLString(instanceAddress() + "_" + descriptor());
  }

  public HTMLString linkToHTML(HTMLString displayedName, ILinkVisitor linkVisitor) {
    // Stored even when no link is produced, so getDisplayedName reflects the most recent render
    // call.
    this.displayedName = displayedName;
    // With isLink false the output is only the instance address as text, and the visitor is never
    // consulted.
    if (!isLink) return new HTMLString(instanceAddress().toString());
    HTMLString theLink = new HTMLString().append(visitLink(linkVisitor));
    return theLink;
  }

  protected HTMLString visitLink(ILinkVisitor linkVisitor) {
    return displayedName;
  }

  public void addExecutionListener(ILinkExecutedListener iLinkExecutedListener) {
    // Adding the same listener twice is ignored, so it is notified once per execution.
    if (!linkExecutedListeners.contains(iLinkExecutedListener))
      linkExecutedListeners.add(iLinkExecutedListener);
  }
}
