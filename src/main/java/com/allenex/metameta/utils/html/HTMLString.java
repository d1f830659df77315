package com.allenex.metameta.utils.html;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ITransition;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.links.AbstractLinkAction;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * An HTML fragment held as one string. Nearly every method returns a new object and leaves this
 * one unchanged, so callers must keep the returned value; replace() is the only method that
 * changes the text in place.
 */
public class HTMLString implements Comparable {
	private String htmlText;
	/**
	 * A raw tab character; it is converted to &nbsp; only when it passes through append(String).
	 */
	private static final String tab = "\t";
	/**
	 * Colors are CSS hex values, inserted verbatim into the font attributes.
	 */
	public static final String BG_PUBLIC = "#C0F0C0";
	public static final String BG_PROTECTED = "#E0FFA0";
	public static final String BG_PACKAGE = "#FFE0A0";
	public static final String BG_PRIVATE = "#FFC0C0";
	public static final String BG_UNKNOWN = "#D0D0D0";
	public static final String BG_DESIGN_FLAW = "#FFE0E0";
	public static final String BG_PROPERTY = "#E0E0FF";
	public static final String FG_PROPERTY = "#606020";
	public static final String FG_SERIOUS_WARNING_OR_ERROR = "#CC0000"; // Red
	public static final String FG_MAJOR_PROBLEM = "#CC0000";
	public static final String FG_MEDIUM_PROBLEM = "#FFCC00"; // Yellow
	public static final String FG_NO_PROBLEM = "#347C17"; // Green
	public static final String FG_POSITIVE_MESSAGE = "#347C17"; // Green
	public static final String FG_LOW_PROFILE = "#BBBBBB"; // LightGray
	public static final String FG_NEUTRAL = "#000000";
	public static final String RED = "#CC0000";
	public static final String GREEN = "#006600";
	public static final String BLUE = "#0000CC";
	public static final String GREY = "#5C5858";
	public static final String LIGHT_GREY = "#C0C0C0";

	/**
	 * Constructor.
	 */
	public HTMLString() {
		htmlText = "";
	}

	/**
	 * Constructs an HTMLString object from a pure text string.
	 * 
	 * @param aString
	 *            The text.
	 */
	public HTMLString(String aString) {
		this(aString, false);
	}

	/**
	 * Constructs an HTMLString object from a pure text string assumed to be of
	 * a given type, i.e. maybe some HTML code.
	 * 
	 * @param aString
	 *            The text.
	 * @param isHTML
	 *            A boolean indicating the type of that string (whether it is
	 *            interpreted as something to preprocess or not).
	 */
	public HTMLString(String aString, boolean isHTML) {
		// With isHTML true the text is stored as is, null included; otherwise it is escaped.
		if (isHTML)
			htmlText = aString;
		else
			htmlText = htmlAble(aString);
	}

	/**
	 * Conversion function, from a pure text string to an htmlable one.
	 * <p>
	 * Basic characters, such as &gt; (greater than), &lt; (lower than) are
	 * transformed, together with interline feed (\n) and tab (\t) characters.
	 * </p>
	 * 
	 * @param aString
	 *            The string to convert
	 * @return the converted string
	 */
	private String htmlAble(String aString) {
		// Greater-than and less-than are escaped before line breaks become <br>, because the
		// reverse order would turn the new tags into visible "&lt;br&gt;" text. Ampersands and
		// quotes pass through unchanged. Each tab becomes four non-breaking spaces, so "a\tb"
		// becomes "a&nbsp;&nbsp;&nbsp;&nbsp;b". A null argument throws NullPointerException.
		return aString.replaceAll(">", "&gt;").replaceAll("<", "&lt;")
				.replace("\n", "<br>")
				.replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
	}

	/**
	 * Create a new HTMLString object as a copy of the current one.
	 * 
	 * @param text
	 *            The HTMLString to duplicate
	 */
	private HTMLString(HTMLString text) {
		htmlText = text.htmlText;
	}

	/**
	 * @return the HTML source code contained in the object.
	 */
	@Override
	public String toString() {
		return htmlText;
	}

	/**
	 * Enclose the text within the HTMLString within a tag.
	 * 
	 * @param start
	 *            The starting tag
	 * @param finish
	 *            The ending tag
	 * @return the enclosed text in a new HTMLString object
	 */
	private HTMLString enclose(String start, String finish) {
		// The start and finish strings are inserted unescaped; the receiver is left untouched.
		HTMLString temp = new HTMLString(this);
		temp.htmlText = start + temp.htmlText + finish;
		return temp;
	}

	/**
	 * Add an HTML string before the currenty one.
	 * 
	 * @param text
	 *            The string to prepend.
	 * @return the concatenation of the two strings.
	 */
	public HTMLString prefixWith(HTMLString text) {
		return enclose(text.htmlText, "");
	}

	/**
	 * Append an HTML string at the end of the currenty one.
	 * 
	 * @param text
	 *            The string to postpend.
	 * @return the concatenation of the two strings.
	 */
	public HTMLString append(HTMLString text) {
		return enclose("", text.htmlText);
	}

	/**
	 * Append a pure text string (after a conversion) at the end of the
	 * currenty one. Basic characters such as &gt; (greater than), &lt; (lower
	 * than) are transformed.
	 * 
	 * @param text
	 *            The text to postpend after a conversion
	 * @return the concatenated string.
	 */
	public HTMLString append(String text) {
		return append(new HTMLString(text));
	}

	/**
	 * @param email
	 *            The email address.
	 * @return the mail to tag for the email address.
	 */
	public HTMLString mailTo(String email) {
		// The address is inserted unescaped into both the href and the visible text.
		return appendHTML("<a href=mailto:" + email + " >" + email + "</a>");
	}

	/**
	 * Append a plain HTML text without any further treatment.
	 * 
	 * @param aString
	 *            The text to plainly append
	 * @return the result of this operation.
	 */
	public HTMLString appendHTML(String aString) {
		return enclose("", aString);
	}

	/**
	 * Enclose the current htmlString between two arbitrary ones.
	 * 
	 * @param start
	 *            The prefix of the string.
	 * @param middle
	 *            The part of the currentString enclosed in-between
	 * @param finish
	 *            The ending part to append
	 * @return the resulting HTMLString object.
	 */
	public HTMLString wrap(String start, HTMLString middle, String finish) {
		// start and finish go through the text constructor, so markup passed there is escaped and
		// shown literally. For example, wrap("<b>", m, "</b>") yields "&lt;b&gt;" around m. middle
		// is kept as HTML, and the whole result is appended to this text.
		HTMLString prefix = new HTMLString(start);
		HTMLString sufix = new HTMLString(finish);
		return this.append(prefix.append(middle).append(sufix));
	}

	/**
	 * Append an horizontal line / ruler (tag &lt;hr&gt;)
	 * 
	 * @return the new resulting object
	 */
	public HTMLString hline() {
		return enclose("", "<hr >");
	}

	/**
	 * @return a new HTML string with the current text followed by a tag
	 *         &lt;br&gt;
	 */
	public HTMLString newline() {
		return enclose("", "<br>");
	}

	/**
	 * @param n
	 *            Number of lines to append
	 * @return a new HTML string with the current text followed by n tag
	 *         &lt;br&gt;
	 */
	public HTMLString newlines(int n) {
		// A count of zero or less appends nothing.
		String temp = "";

		for (int i = 0; i < n; i++)
			temp += "<br>";
		return enclose("", temp);
	}

	/**
	 * @return a new HTML string with a tab ( character "\t") appended.
	 */
	public HTMLString tab() {
		// The raw tab character is appended unconverted. tabs(n) goes through append(String)
		// instead, so each of its tabs becomes four &nbsp;.
		return enclose("", tab);
	}

	/**
	 * @param n
	 *            number of tabs to append
	 * @return a new HTML string with n tabs character appended
	 */
	public HTMLString tabs(int n) {
		String temp = "";

		for (int i = 0; i < n; i++)
			temp += tab;
		// Here each tab is converted, so tabs(2) appends eight &nbsp;. A count of zero or less
		// appends nothing.
		return append(temp);
	}

	/**
	 * @return a new HTML string with a space character appended
	 */
	public HTMLString space() {
		return enclose("", "&nbsp;");
	}

	/**
	 * @param n
	 *            The number of spaces to append
	 * @return a new HTML string with n spaces character appended
	 */
	public HTMLString spaces(int n) {
		String temp = "";

		for (int i = 0; i < n; i++)
			temp += "&nbsp;";
		return enclose("", temp);
	}

	/**
	 * Transform the fontsize of the current text.
	 * 
	 * @param n
	 *            the new size
	 * @return the resulting object with the new size
	 */
	public HTMLString fontSize(int n) {
		// The percentage is 80 + 10 * n: n = 0 gives 80%, 1 gives 90%, 4 gives 120% and 7 gives
		// 150%. A negative n lowers it further, down to 0% at n = -8.
		return enclose("<font style=\"font-size:" + (80 + 10 * n) + "%;\">",
				"</font>");
	}

	/**
	 * Transform the color of the text.
	 * 
	 * @param color
	 *            the new color
	 * @return the resulting object with the new color
	 */
	public HTMLString fontColor(String color) {
		return enclose("<font COLOR=\"" + color + "\">", "</font>");
	}

	/**
	 * Transform the background color of the text.
	 * 
	 * @param color
	 *            the new color
	 * @return the resulting object with the new background color
	 */
	public HTMLString fontBGColor(String color) {
		return enclose("<font BGCOLOR=\"" + color + "\">", "</font>");
	}

	/**
	 * Transform the current text into title.
	 * 
	 * @return the new title
	 */
	public HTMLString title() {
		return enclose("<H2>", "</H2>");
	}

	/**
	 * Transform the current text into a titel/heading of level 2
	 * 
	 * @return the new title level 2
	 */
	public HTMLString heading2() {
		return enclose("<H3>", "</H3>");
	}

	/**
	 * Transform the current text into a section title
	 * 
	 * @return the new section
	 */
	public HTMLString section() {
		return enclose("<H4>", "</H4>");
	}

	/**
	 * Low level. Append a link action such as CGroupViewerLink.
	 * <p>
	 * The harder part. The AbstractLinkAction contains the parameters to set up
	 * the link while the ILinkVisitor will mostly generate its HTML code. This
	 * however does not support links for images as links are targetting the
	 * alternate text or whatever can fit in.
	 * </p>
	 * 
	 * @param text
	 *            The underlined text within/linked to the link
	 * @param action
	 *            The link action item describing the action for the link
	 * @param visitor
	 * @return the result of the operation.
	 */
	private HTMLString _link(Object text, AbstractLinkAction action,
			ILinkVisitor visitor) {
		// HTMLString text is used as markup unchanged. Any other object is escaped through its
		// toString(), and a null text throws NullPointerException.
		HTMLString content = text instanceof HTMLString ? (HTMLString) text
				: new HTMLString(text.toString());
		// Without a link action, the text is appended as plain content.
		if (action == null) {
			return this.append(content);
		}
		return append(action.linkToHTML(content, visitor));
	}

	/**
	 * Create a link to component details.
	 * 
	 * @param element
	 *            The element to link to.
	 * @param visitor
	 *            The visitor responsible for generating a specific backend code
	 * @return the generated HTML text (within a HTMLString container).
	 */
	public HTMLString link(AbstractEntityInterface element, ILinkVisitor visitor) {
		// The element name passes through _link as a String, so it is escaped.
		return _link(element.getName(),
				ResourceManager.getLinkAction(LinkActionTypes.PAGE, element),
				visitor);
	}

	/**
	 * Create a link to a sub-group of entities.
	 * 
	 * @param text
	 *            The underlined part of the hyper-link
	 * @param group
	 *            The entity group to link to.
	 * @param label
	 *            A description label for the group/list of entities (what they
	 *            have in common)
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @param metric
	 *            The name of the metrics to show in the details page
	 * @param condition
	 *            A description of the condition/criterion of the filtering
	 *            (criterion >= bound)
	 * @param value
	 *            The bound, to be appended to the end of the condition
	 *            description to make a complete text.
	 * @return the resulting text/HTML generated
	 */
	public HTMLString linkWithMetrics(Object text, GroupEntity group,
			String label, ILinkVisitor visitor, String metric,
			String condition, String value) {
		// A single label is wrapped in a one-element list so both overloads share one path.
		ArrayList<String> labels = new ArrayList<String>();
		labels.add(label);
		return linkWithMetrics(text, group, labels, visitor, metric, condition,
				value);
	}

	/**
	 * Create a link to a sub-group of entities.
	 * 
	 * @param text
	 *            The underlined part of the hyperlink
	 * @param group
	 *            The entity group to link to.
	 * @param label
	 *            A description label for the group/list of entities (what they
	 *            have in common)
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @param metrics
	 *            The name of the metrics to show in the details page
	 * @param condition
	 *            A description of the condition/criterion of the filtering
	 *            (criterion >= bound)
	 * @param value
	 *            The bound, to be appended to the end of the condition
	 *            description to make a complete text.
	 * @return the resulting text/HTML to put in the view
	 */
	public HTMLString linkWithMetrics(Object text, GroupEntity group,
			List<String> label, ILinkVisitor visitor, String metrics,
			String condition, String value) {
		// A null group leaves the text unchanged. An empty group shows an unlinked "0", so no link
		// ever points to an empty page.
		if (group == null) {
			return this;
		}
		if (group.size() == 0)
			return this.append(new HTMLString("0"));
		return _link(
				text,
				ResourceManager
						.getLinkAction(
								LinkActionTypes.GROUP_WITH_METRICS_LINK,
								group, label, metrics, condition, value),
				visitor);
	}

	/**
	 * Creates a link to the source code.
	 * 
	 * @param text
	 *            The underlined part of the link
	 * @param element
	 *            The entity to show the source of
	 * @param visitor
	 *            The visitor to create the HTML code of the source code view
	 * @return the current HTMLString object with some hyperlink source code
	 *         added.
	 */
	public HTMLString showSourceCode(Object text, AbstractEntityInterface element,
			ILinkVisitor visitor) {
		return _link(text,
				ResourceManager.getLinkAction(LinkActionTypes.SOURCE_LINK,
						element), visitor);
	}

	/**
	 * Creates a link to the source code for a list of elements with some
	 * kernel HTML code (coloring a keyword or others).
	 * 
	 * @param text
	 *            The underlined part of the link
	 * @param element
	 *            The entity to show the source code of (originating call point
	 *            by default)
	 * @param otherTargets
	 *            A list of elements to target with specific treatment (kernel
	 *            HTML code)
	 * @param kernelHTMLCode
	 *            The kernel HTML Code
	 * @param visitor
	 *            The visitor to create the HTML code of the source code view
	 * @return the current HTMLString object with some hyperlink source code
	 *         added.
	 */
	public HTMLString showSourceCode(Object text, AbstractEntityInterface element,
			List otherTargets, String kernelHTMLCode, ILinkVisitor visitor) {
		return _link(
				text,
				ResourceManager.getLinkAction(LinkActionTypes.SOURCE_LINK,
						element, otherTargets, kernelHTMLCode), visitor);
	}

	/**
	 * Create a hyper-link to a sub-group of entities with metrics and interval
	 * information,
	 * 
	 * @param group
	 *            The entity group to link to.
	 * @param symptoms
	 *            A list of symptoms to mention the list of problematic
	 *            elements.
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @param metrics
	 *            The name of the metrics to show in the details page
	 * @return the resulting text/HTML generated
	 */
	public HTMLString linkWithMetrics(GroupEntity group, List<String> symptoms,
			ILinkVisitor visitor, String metrics) {
		if (group == null)
			return this;
		if (group.size() == 0)
			return this.append(new HTMLString("0"));

		// The anchor text is the element count, so a group of 12 elements shows "12".
		return _link(group.size() + "",
				ResourceManager.getLinkAction(
						LinkActionTypes.GROUP_WITH_METRICS_LINK, group,
						symptoms, "Group Explorer View", metrics), visitor);
	}

	/**
	 * Create a link to a sub-group of entities for detail page.
	 * 
	 * @param group
	 *            The entity group to link to.
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @param view
	 *            The name of the view to show in the details page
	 * @return the resulting text/HTML generated
	 */
	public HTMLString link(GroupEntity group, ILinkVisitor visitor, String view) {
		if (group == null) {
			return this;
		}
		if (group.size() == 0)
			return this.append(new HTMLString("0"));
		// The label list is empty and the last parameter is an empty string, because this link
		// carries only the view.
		return _link(
				group.size() + "",
				ResourceManager.getLinkAction(
						LinkActionTypes.GROUP_WITH_METRICS_LINK, group,
						new ArrayList(), view, ""), visitor);
	}

	/**
	 * Link to an intermediate page showing several groups grouped by tabs.
	 * 
	 * @param text
	 *            The text of the hyperlink
	 * @param aGroupOfGroups
	 *            The groups to look at
	 * @param aColorFilter
	 *            The filter to assign colors to groups/element when highlighting
	 *            them in the table views
	 * @param view
	 *            The name of the tab to open by default
	 * @param visitor
	 *            The visitor to generate the HTML code of the details page
	 * @param keepOnlyTheseTabs
	 *            A list of strings describing what the selected tabs to keep
	 * @return the resulting text/HTML generated
	 */
	public HTMLString link(Object text, HashMap<String, GroupEntity> aGroupOfGroups,
			ColorFilter aColorFilter, String view, ILinkVisitor visitor,
			ArrayList<String> keepOnlyTheseTabs) {
		// A null map leaves the text unchanged, and an empty map shows an unlinked "0".
		if (aGroupOfGroups == null)
			return this;
		if (aGroupOfGroups.size() == 0)
			return this.append(new HTMLString("0"));

		return _link(text,
				ResourceManager.getLinkAction(
						LinkActionTypes.GROUP_WITH_STRINGS_AT_ROOT,
						aGroupOfGroups, aColorFilter, view, keepOnlyTheseTabs),
				visitor);
	}

	/**
	 * Link to an intermediate page showing a double inheritance paradigm
	 * 
	 * @param text
	 *            The text to name this link
	 * @param actualGroupOfGroups
	 * @param theoreticalGroupOfGroups
	 * @param actualName
	 *            The name of the actual inheritance tree
	 * @param theoreticalName
	 *            The name of the theoretical tree (with good links)
	 * @param aColorFilter
	 *            The filter to assign colors to groups/element when highlighting
	 *            them in the table views
	 * @param view
	 *            The name of the tab to open by default
	 * @param visitor
	 * @param keepOnlyTheseTabs
	 * @param rootElementName
	 * @return the resulting text/HTML generated
	 */
	public HTMLString link(Object text, HashMap<String, GroupEntity> actualGroupOfGroups,
			HashMap<String, GroupEntity> theoreticalGroupOfGroups, String actualName,
			String theoreticalName, ColorFilter aColorFilter, String view,
			ILinkVisitor visitor, ArrayList<String> keepOnlyTheseTabs,
			String rootElementName) {
		// Unlike the other group links, no null or empty check is made here; the maps go straight
		// to the link action.
		return _link(
				text,
				ResourceManager.getLinkAction(
						LinkActionTypes.OPEN_DOUBLE_MLT_LINK,
						actualGroupOfGroups, theoreticalGroupOfGroups,
						actualName, theoreticalName, aColorFilter, view,
						keepOnlyTheseTabs, rootElementName), visitor);
	}

	public HTMLString link(Object text, HashMap<String, GroupEntity> aGroupOfGroups,
			ColorFilter aColorFilter, String view, ILinkVisitor visitor,
			AbstractEntityInterface element) {
		if (aGroupOfGroups == null)
			return this;
		if (aGroupOfGroups.size() == 0)
			return this.append(new HTMLString("0"));

		return _link(text,
				ResourceManager.getLinkAction(
						LinkActionTypes.GROUP_WITH_STRINGS_AT_ROOT,
						aGroupOfGroups, aColorFilter, view, element), visitor);
	}

	/**
	 * Create a link to a sub-group of entities for detail page.
	 * 
	 * @param text
	 *            The text of the hyperlink
	 * @param aGroup
	 *            The entity group to link to.
	 * @param group2
	 *            A second group passed along to the page link action.
	 * @param view
	 *            The name of the view to show in the details page
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @return the resulting text/HTML generated
	 */
	public HTMLString link(Object text, GroupEntity aGroup, GroupEntity group2,
			String view, ILinkVisitor visitor) {
		if (aGroup == null)
			return this;
		if (aGroup.size() == 0)
			return this.append(new HTMLString("0"));

		return _link(
				text,
				ResourceManager.getLinkAction(
						LinkActionTypes.PAGE, aGroup, "", false,
						group2, view), visitor);
	}

	public HTMLString link(Object text, LinkActionTypes action,
			ILinkVisitor visitor, Object... params) {
		// The parameters are passed to the resource manager exactly as given, in order.
		return _link(text, ResourceManager.getLinkAction(action, params),
				visitor);
	}

	/**
	 * Create a link to the details page of an element.
	 * 
	 * @param text
	 *            The text of the hyperlink
	 * @param element
	 *            The element to link to.
	 * @param view
	 *            The name of the view to show in the details page (spaces are
	 *            removed)
	 * @param visitor
	 *            A visitor to create the details page
	 * @return the resulting text/HTML generated
	 */
	public HTMLString link(Object text, AbstractEntityInterface element,
			String view, ILinkVisitor visitor) {
		// Spaces are stripped from the view name, so "Source Code" becomes "SourceCode". A null
		// view throws NullPointerException.
		return link(text, LinkActionTypes.PAGE, visitor, element,
				view.replaceAll(" ", ""));
	}

	/**
	 * Link to an intermediate page showing a double inheritance paradigm
	 * 
	 * @param text
	 *            The text to name this link
	 * @param visitor
	 * @param actualGroupOfGroups
	 * @param theoreticalGroupOfGroups
	 * @param actualName
	 *            The name of the actual inheritance tree
	 * @param theoreticalName
	 *            The name of the theoretical tree (with good links)
	 * @param aColorFilter
	 *            The filter to assign colors to groups/element when highlighting
	 *            them in the table views
	 * @param view
	 *            The name of the tab to open by default
	 * @param rootElementName
	 * @return The current object extended with one link
	 */
	public HTMLString doubleMLT(Object text, ILinkVisitor visitor,
			GroupEntity actualGroupOfGroups,
			GroupEntity theoreticalGroupOfGroups, String actualName,
			String theoreticalName, ColorFilter aColorFilter, String view,
			String rootElementName) {

		return _link(
				text,
				ResourceManager.getLinkAction(
						LinkActionTypes.OPEN_DOUBLE_MLT_LINK,
						actualGroupOfGroups, theoreticalGroupOfGroups,
						actualName, theoreticalName, aColorFilter, view,
						rootElementName), visitor);
	}

	/**
	 * Convert a list of elements into an HTML list, optionnaly with links to
	 * elements.
	 * 
	 * @param symptoms
	 *            An object to get elements from
	 * @param hasLinks
	 *            Whether the list will contain hyperlinks or not
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2Bullets(List<AbstractEntityInterface> symptoms, boolean hasLinks,
			ILinkVisitor visitor) {
		HTMLString temp = new HTMLString();
		HTMLString content;

		if (symptoms.size() == 0)
			return this;

		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			element = (AbstractEntityInterface) e.next();
			// Each item starts with one &nbsp;, keeping a gap after the bullet.
			content = new HTMLString().space();
			if (hasLinks) {
				content = content.link(element, visitor);
			} else {
				// The "name" property value must be a String, or ClassCastException is thrown.
				content = content.append((String) element.getProperty("name")
						.getValue());
			}
			// The newline after each item only formats the generated source; it is not a visible
			// break.
			content = content.enclose("<li>", "</li>\n");
			temp = temp.append(content);
		}
		temp = temp.enclose("<ul>", "</ul>\n");
		return append(temp);
	}

	/**
	 * Convert the elements of a group into an HTML list with links to
	 * elements.
	 * 
	 * @param symptoms
	 *            The group to get elements from
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2Bullets(GroupEntity symptoms, ILinkVisitor visitor) {
		return entities2Bullets(symptoms.getElements(), true, visitor);
	}

	public HTMLString stringsToTable(int width, List<List<HTMLString>> strings, List<HTMLString> header) {
		HTMLString text = new HTMLString().appendHTML("<table width=\"" + width
				+ "\" cellpadding=\"0\" cellspacing=\"0\">");
		// The string opens with a space and closes with ">", so it completes the unterminated "<td
		// align=left" written below. It is built as HTML so its quotes are not escaped.
		HTMLString headerStyle = new HTMLString(
				" style=\"width: 70px; border-style: solid; border-width: 0.0px 0.0px 0.0px 0.0px; border-color: transparent transparent transparent transparent; padding: 10.0px 2.0px 1.0px 2.0px\">",
				true);

		Iterator headerSet = header.iterator();
		while (headerSet.hasNext()) {
			HTMLString aLine = (HTMLString) headerSet.next();
			// Header cells are written before the first "<tr>" and are greyed through fontColor.
			text = text.appendHTML("<th align=left>")
					.append(aLine.fontColor(GREY)).appendHTML("</th>");
		}
		text = text.appendHTML("<tr>");
		Iterator rowSet = strings.iterator();
		while (rowSet.hasNext()) {
			Iterator columnSet = ((List) rowSet.next()).iterator();

			int column = 0;
			while (columnSet.hasNext()) {
				HTMLString aLine = (HTMLString) columnSet.next();
				// Only the first column gets a plain cell. Every later column carries the padded
				// style above.
				if (column == 0) {
					text = text.appendHTML("<td>").append(aLine)
							.appendHTML("</td>");
				} else {
					text = text.appendHTML("<td align=left")
							.append(headerStyle).append(aLine)
							.appendHTML("</td>");
				}
				column++;
			}
			text = text.appendHTML(rowSet.hasNext() ? "</tr><tr>" : "</tr>");
		}
		text = text.appendHTML("</table>");
		return this.append(text);
	}

	/**
	 * Convert a list of elements into an HTML list of signatures, optionnaly
	 * with links to elements.
	 * 
	 * @param symptoms
	 *            An object to get elements from
	 * @param hasLinks
	 *            Whether the list will contain hyperlinks or not
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2SignatureBullets(List<AbstractEntityInterface> symptoms,
			boolean hasLinks, ILinkVisitor visitor) {
		HTMLString temp = new HTMLString();
		HTMLString content;

		if (symptoms.size() == 0)
			return this;

		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			element = (AbstractEntityInterface) e.next();
			if (hasLinks) {
				content = element.generateHTMLCodeWithLinks("Signature",
						visitor, null);
			} else {
				content = element.generateHTMLCodeWithoutLinks("Signature",
						null);
			}
			// When the element produces no signature markup, a plain link to the element takes its
			// place.
			if (content == null)
				content = new HTMLString().space().link(element, visitor);
			else
				content = new HTMLString().space().append(content);
			content = content.enclose("<li>", "</li>");
			temp = temp.append(content);
		}
		temp = temp.enclose("<ul>", "</ul>");
		return append(temp);
	}

	/**
	 * Convert a list of elements into an HTML text, optionnaly with links to
	 * elements and separated by a given symbol.
	 * 
	 * @param symptoms
	 *            An object to get elements from
	 * @param delimiter
	 *            a string to separate elements from one another
	 * @param hasLinks
	 *            Whether the list will contain hyperlinks or not
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2List(List<AbstractEntityInterface> symptoms, String delimiter,
			boolean hasLinks, ILinkVisitor visitor) {

		HTMLString temp = new HTMLString();
		HTMLString content;

		// A list of zero elements returns this unchanged.
		int i, size = symptoms.size();
		if (size == 0)
			return this;

		i = 0;
		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			content = new HTMLString();
			element = (AbstractEntityInterface) e.next();
			if (hasLinks) {
				content = content.link(element, visitor);
			} else {
				content = content.append((String) element.getProperty("name")
						.getValue());
			}
			// No delimiter follows the last element. The delimiter is escaped and padded with
			// &nbsp; on both sides, so three names read "A&nbsp;,&nbsp;B&nbsp;,&nbsp;C".
			if (i < size - 1)
				content = content.space().append(delimiter).space();
			temp = temp.append(content);
			i++;
		}
		return this.append(temp);
	}

	/**
	 * Convert a list of elements into an HTML text containing the signatures of
	 * those objects (i.e. no text information as in the former method),
	 * optionnaly with links to elements and separated by a given symbol.
	 * 
	 * @param symptoms
	 *            An object to get elements from
	 * @param delimiter
	 *            a string to separate elements from one another
	 * @param hasLinks
	 *            Whether the list will contain hyperlinks or not
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2SignatureList(List<AbstractEntityInterface> symptoms, String delimiter,
			boolean hasLinks, ILinkVisitor visitor) {

		HTMLString temp = new HTMLString();
		HTMLString content;

		int i, size = symptoms.size();
		if (size == 0)
			return this;

		i = 0;
		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			element = (AbstractEntityInterface) e.next();
			if (hasLinks) {
				content = element.generateHTMLCodeWithLinks("Signature",
						visitor, null);
			} else {
				content = element.generateHTMLCodeWithoutLinks("Signature",
						null);
			}
			if (content == null)
				content = new HTMLString().space().link(element, visitor);
			else
				content = new HTMLString().space().append(content);
			// As in entities2List, the padded delimiter is skipped after the last element. Each
			// element here also starts with one &nbsp;.
			if (i < size - 1)
				content = content.space().append(delimiter).space();
			temp = temp.append(content);
			i++;
		}
		return this.append(temp);
	}

	/**
	 * Convert a list of elements into an HTML text to get them line per line
	 * with a number of tabs to indent text at the beginning of each line and
	 * possible text spaces to separate the end of each line with something
	 * (e.g. a comment sign).
	 * 
	 * @param symptoms
	 *            An object to get elements from
	 * @param nTabsIndent
	 *            The number of tabs to indent elements from the
	 *            beginning/current position
	 * @param baseString
	 *            The part left before an element
	 * @param separator
	 *            The part left after the element/line finishing
	 * @param hasLinks
	 *            Whether the list will contain hyperlinks or not
	 * @param visitor
	 *            The visitor of code
	 * @return the current object extended with an HTML list of elements
	 */
	public HTMLString entities2SignatureIndentList(List<AbstractEntityInterface> symptoms,
			int nTabsIndent, String baseString, String separator,
			boolean hasLinks, ILinkVisitor visitor) {
		HTMLString temp = new HTMLString();
		HTMLString content;

		if (symptoms.size() == 0)
			return this;

		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			// The prefix is rebuilt for each element. Each indent tab becomes four &nbsp;, and
			// baseString is escaped.
			HTMLString prefix = new HTMLString().tabs(nTabsIndent).append(baseString);
			element = (AbstractEntityInterface) e.next();
			if (hasLinks) {
				content = element.generateHTMLCodeWithLinks("Signature",
						visitor, null);
			} else {
				content = element.generateHTMLCodeWithoutLinks("Signature",
						null);
			}
			if (content == null)
				content = prefix.link(element, visitor);
			else
				content = prefix.append(content);
			// Unlike the other list methods, every line, the last included, ends with a space, the
			// escaped separator and a <br>.
			content = content.space().append(separator).newline();
			temp = temp.append(content);
		}
		return this.append(temp);
	}

	/**
	 * Transform a List of strings into an HTML list of bullets
	 * 
	 * @param list
	 *            A List of strings
	 * @return the current object extended with an HTML bullets list.
	 */
	public HTMLString strings2Bullets(List<HTMLString> list) {
		HTMLString temp = new HTMLString();
		HTMLString content;

		if (list.size() == 0)
			return this;

		Iterator e = list.iterator();
		HTMLString element;
		while (e.hasNext()) {
			element = (HTMLString) e.next();
			content = new HTMLString().space();
			content = content.append(element);
			content = content.enclose("<li>", "</li>");
			temp = temp.append(content);
		}
		temp = temp.enclose("<ul>", "</ul>");
		return this.append(temp);
	}

	/**
	 * Transform a list of elements into a single HTML string separated by some
	 * pieces of code (e.g. ",", ";", ...)
	 * 
	 * @param symptoms
	 *            A list of properties
	 * @param separator
	 *            The items to add before terminating all elements
	 * @return the resulting HTMLString
	 */
	public HTMLString entities2SimpleList(List<AbstractEntityInterface> symptoms, HTMLString separator) {

		HTMLString temp = new HTMLString();
		HTMLString content;

		int i, size = symptoms.size();
		if (size == 0)
			return this;

		i = 0;
		Iterator e = symptoms.iterator();
		AbstractEntityInterface element;
		while (e.hasNext()) {
			content = new HTMLString();
			element = (AbstractEntityInterface) e.next();
			content = content.append((String) element.getProperty("name")
					.getValue());
			// The separator is appended as HTML, unescaped, between elements but not after the
			// last.
			if (i < size - 1)
				content = content.append(separator);
			temp = temp.append(content);
			i++;
		}
		return this.append(temp);
	}

	/**
	 * Merge a list of associated labels into a single string separated by some
	 * HTML comments.
	 * 
	 * @param associations
	 *            The list of HTMLString items.
	 * @param separator
	 *            The separator HTML code
	 * @return A single merged HTMLString object merged with this one (at the
	 *         end)
	 */
	public HTMLString stringsToSimpleList(List<HTMLString> associations,
			HTMLString separator) {
		HTMLString temp = new HTMLString();

		int size = associations.size();
		// An empty list returns an equal copy of this text.
		if (size == 0)
			return this.append("");

		// The separator goes after every item but the last, which is appended on its own below.
		for (int i = 0; i < size - 1; i++)
			temp = temp.append(associations.get(i)).append(
					separator);
		temp = temp.append(associations.get(size - 1));
		return this.append(temp);
	}

	/**
	 * Append a positive message, displayed in green
	 * <p>
	 * The text is turned green and bolded.
	 * </p>
	 * 
	 * @param message
	 *            The text to show
	 * @return the generated text item (to add to the HTML engine)
	 */
	public HTMLString msgPositive(HTMLString message) {
		// Bold is applied first, and the color wraps the bold tag.
		return this.append(bold(message).fontColor(FG_POSITIVE_MESSAGE));
	}

	/**
	 * Append a positive message, displayed in green
	 * 
	 * @param message
	 *            The message
	 * @return the resulting HTML item to add for the message text
	 * @see #msgPositive(HTMLString)
	 */
	public HTMLString msgPositive(String message) {
		return msgPositive(new HTMLString(message));
	}

	/**
	 * Append a medium/latent warning to the current HTML text.
	 * <p>
	 * The text is turned yellow and bolded.
	 * </p>
	 * 
	 * @param message
	 *            The message/warning to append.
	 * @return The current object extended with the HTML representation of
	 *         message.
	 */
	public HTMLString msgWarning(HTMLString message) {
		return this.append(bold(message).fontColor(FG_MEDIUM_PROBLEM));
	}

	/**
	 * Add a medium warning.
	 * 
	 * @param message
	 *            The message.
	 * @return the extended HTMLString object.
	 * @see #msgWarning(HTMLString)
	 */
	public HTMLString msgWarning(String message) {
		return msgWarning(new HTMLString(message));
	}

	/**
	 * Add an error message.
	 * <p>
	 * The text is red and bolded..
	 * </p>
	 * 
	 * @param message
	 *            The text of the message.
	 * @return the HTML text to add to the main view
	 */
	public HTMLString msgError(HTMLString message) {
		return this.append(bold(message).fontColor(FG_SERIOUS_WARNING_OR_ERROR));
	}

	/**
	 * Add a message error.
	 * 
	 * @param message
	 *            The text of the message.
	 * @return the new HTML string with the message
	 * @see #msgError(HTMLString)
	 */
	public HTMLString msgError(String message) {
		return msgError(new HTMLString(message));
	}

	/**
	 * Add a message to describe something.
	 * <p>
	 * The text is turned light grey and its size is slightly reduced.
	 * </p>
	 * 
	 * @param message
	 *            The text of the message.
	 * @return the extended HTMLString object
	 */
	public HTMLString msgDescription(String message) {
		return msgDescription(new HTMLString(message));
	}

	/**
	 * Add a description to some text.
	 * <p>
	 * A description for a piece of text, possibly a warning or an error,
	 * reduces the size of the text and set a light grey color.
	 * </p>
	 * 
	 * @param message
	 *            The text to append to the current HTML text, formatted in
	 *            grey.
	 * @return the extended HTMLString object
	 */
	public HTMLString msgDescription(HTMLString message) {
		// fontSize(1) renders the message at 90% in light grey.
		return this.append(message.fontSize(1).fontColor(LIGHT_GREY));
	}

	/**
	 * Conditionally add spaces to HTML content
	 * 
	 * @param num
	 *            The number of spaces to add
	 * @return A HTMLString with space characters in it in case the current HTML
	 *         text is not empty
	 */
	public HTMLString spaceIfNeeded(int num) {
		// Spaces are added only after existing content, so the start of a text never gains leading
		// padding.
		if (htmlText.length() == 0)
			return this;
		return spaces(num);
	}

	/**
	 * Conditionally add new line tags to HTML content
	 * 
	 * @param num
	 *            The number of new lines to add
	 * @return A HTMLString with new line characters in it in case the current
	 *         HTML text is not empty
	 */
	public HTMLString newlineIfNeeded(int num) {
		if (htmlText.length() == 0)
			return this;
		return newlines(num);
	}

	/**
	 * Output the current HTML document into a file.
	 * 
	 * @param filePathAndName
	 *            The File path+name to output the HTML code into
	 */
	public void toFile(String filePathAndName) {
		File aFile = new File(filePathAndName);
		try {
			// The file is created or overwritten and written in the platform default charset. The
			// text comes from toString().
			PrintStream printer = new PrintStream(new FileOutputStream(aFile));
			printer.print(this);
			printer.close();
		} catch (FileNotFoundException e) {
			// When the file cannot be opened, nothing is written and the caller is told.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the CSS rule setting the body text to the plain Arial font at
	 *         11pt.
	 */
	public static String bodyStyleSheetRule() {
		// getFamily() reports the family actually resolved, so the rule names a fallback family
		// such as "Dialog" when Arial is not installed. The size yields "11pt".
		Font f = new Font("Arial", Font.PLAIN, 11);

		return "body { font-family: " + f.getFamily() + "; font-size: "
				+ f.getSize() + "pt; }";
	}

	/**
	 * A tab label (list item) with an empty anchor.
	 * 
	 * @param label
	 *            The text of the label (taken as HTML)
	 * @return the HTML code of the label
	 */
	public static HTMLString problemLabel(String label) {
		// The label is inserted as raw HTML.
		return new HTMLString("<li class=\"tab\"><a href=#>" + label
				+ "</a></li>", true);
	}

	/**
	 * A tab (list item) holding a link to a view of an element.
	 * 
	 * @param element
	 *            The element to link to
	 * @param visitor
	 *            The visitor to generate the link code
	 * @param view
	 *            The view to open
	 * @param text
	 *            The text of the link
	 * @param selectedTab
	 *            The name of the selected tab
	 * @return the HTML code of the tab
	 */
	public static HTMLString htmlTab(AbstractEntityInterface element,
			ILinkVisitor visitor, String view, String text, String selectedTab) {
		// A String text passes through link() and is therefore escaped.
		return htmlTab(element, visitor, view,
				new HTMLString().link(text, element, view, visitor), selectedTab);
	}

	/**
	 * A tab (list item) holding some HTML content; it is marked as selected
	 * when its visible text equals the name of the selected tab.
	 * 
	 * @param element
	 *            The element the tab refers to
	 * @param visitor
	 *            The visitor to generate the link code
	 * @param view
	 *            The view to open
	 * @param content
	 *            The content of the tab
	 * @param selectedTab
	 *            The name of the selected tab
	 * @return the HTML code of the tab
	 */
	public static HTMLString htmlTab(AbstractEntityInterface element,
			ILinkVisitor visitor, String view, HTMLString content,
			String selectedTab) {
		String tabClass = "tab";
		// For "<a href=x>Metrics</a>" the anchor step keeps "Metrics", and for "Metrics<br>" the
		// cut keeps "Metrics". Content that starts with "<a " must have a "<" after its first ">",
		// or the substring bounds are inverted and StringIndexOutOfBoundsException is thrown.
		String label = content.htmlText;
		// Keep only the text of an anchor, then cut at the first remaining tag
		if (label.startsWith("<a "))
			label = label.substring(label.indexOf(">") + 1,
					label.lastIndexOf("<"));
		if (label.contains("<"))
			label = label.substring(0, label.indexOf("<"));
		// The match is exact and case-sensitive. Entities stay encoded, so a tab shown as "A>B" is
		// compared as "A&gt;B".
		if (label.equals(selectedTab))
			tabClass = "selectedTab";
		return new HTMLString("<li class=\"" + tabClass + "\">"
				+ content.htmlText + "</li>", true);
	}

	/**
	 * A label with a parameter to set up the label.
	 * <p>
	 * The text is turned dark olive on a light blue background.
	 * </p>
	 * 
	 * @param message
	 *            A piece of text to write inside the label
	 */
	public HTMLString propertyLabel(String message) {
		// The message is escaped and padded with one space on each side. The text color sits
		// inside the background color.
		return append(new HTMLString(" " + message + " ")
				.fontColor(FG_PROPERTY).fontBGColor(BG_PROPERTY));
	}

	/**
	 * CSS rule to display text with a small size.
	 * 
	 * @return A piece of text enclosed in &lt;small&gt; &lt;/small&gt; markup
	 *         and with its CSS rule
	 */
	public static HTMLString small(String aString) {
		return new HTMLString(aString).enclose("<small>", "</small>");
	}

	/**
	 * CSS rule to display text in a bold style.
	 * 
	 * @return A piece of text enclosed in &lt;b&gt; &lt;/b&gt; markup and with
	 *         its CSS rule
	 */
	public static HTMLString bold(String aString) {
		// The String versions escape their argument; the HTMLString versions keep the markup.
		return new HTMLString(aString).enclose("<b>", "</b>");
	}

	/**
	 * Reuse the code above and extend the concisness and the policy.
	 * 
	 * @return A piece of text enclosed in &lt;b&gt; &lt;/b&gt; markup and with
	 *         its CSS rule
	 */
	public static HTMLString bold(HTMLString aString) {
		return aString.enclose("<b>", "</b>");
	}

	/**
	 * CSS rule to display text in an italic stype.
	 * 
	 * @return A piece of text enclosed in &lt;i&gt; &lt;/i&gt; markup and with
	 *         its CSS rule
	 */
	public static HTMLString italic(String aString) {
		return new HTMLString(aString).enclose("<i>", "</i>");
	}

	/**
	 * Reuse the code above
	 * 
	 * @return A piece of text enclosed in &lt;i&gt; &lt;/i&gt; markup and with
	 *         its CSS rule
	 */
	public static HTMLString italic(HTMLString aString) {
		return aString.enclose("<i>", "</i>");
	}

	/**
	 * To capitalize all words within text.
	 * 
	 * @param text
	 *            The text to capitalize.
	 * @return a capitalized text.
	 */
	public static String capitalizeAllWords(String text) {
		String result = "";

		// split(" ") keeps empty pieces between repeated spaces, so "a  b" keeps both spaces and
		// becomes "A  B". Trailing spaces are dropped because split discards trailing empty
		// strings, so "a b " becomes "A B".
		String[] words = text.split(" ");
		for (int i = 0; i < words.length; i++) {
			result += HTMLString.capitalize(words[i]);
			if (i < words.length - 1)
				result += " ";
		}
		return result;
	}

	/**
	 * To capitalize first letter only for a given word.
	 * 
	 * @param word
	 *            The word to capitalize
	 * @return word with first letter uppercase and the rest of the word
	 *         lowercase
	 */
	public static String capitalize(String word) {
		// This covers the empty string and single characters. For longer words the rest is
		// lowercased, so "HTML" becomes "Html".
		if (word.length() < 2)
			return word.toUpperCase();

		String first = word.substring(0, 1);
		String rest = word.substring(1);
		return first.toUpperCase() + rest.toLowerCase();
	}

	/**
	 * Plural forms of a word (i.e. conjugate a noun).
	 * <p>
	 * Use basic rules of plural. It also splits words and handle the case of
	 * conjunctions (and).
	 * </p>
	 * 
	 * @param word
	 *            The noun or adjective with its plural number (numerous
	 *            inflection)
	 * @return the plural inflection of the noun/adjective as a regular String.
	 */
	public static String plural(String word) {
		// The split needs exactly " and " in lower case with single spaces. Each part is
		// pluralized on its own, so "class and method" becomes "classes and methods".
		if (word.contains(" and ")) {
			String[] list = word.split(" and ");
			String result = "";
			for (String w : list) {
				result += (HTMLString.plural(w.trim()) + " and ");
			}
			return result.substring(0, result.length() - 5); // drops the last " and "
		}

		// These special words are matched without regard to case, but the return value is always
		// lower case.
		if (word.equalsIgnoreCase("data"))
			return "data";
		if (word.equalsIgnoreCase("makes"))
			return "make";

		// Text with internal whitespace is returned unchanged. The " and " case was already
		// handled above, so this catches phrases such as "call site".
		String[] words = word.split("\\s+");

		if (words.length > 1)
			return word;

		// The replacement forms are always lower case, so "Its" also becomes "their".
		if (word.toLowerCase().compareTo("its") == 0)
			return "their";
		if (word.toLowerCase().compareTo("this") == 0)
			return "these";
		if (word.toLowerCase().compareTo("is") == 0)
			return "are";
		if (word.toLowerCase().compareTo("has") == 0)
			return "have";
		if (word.toLowerCase().compareTo("use") == 0)
			return "use";
		// Endings are matched case-sensitively: "class" becomes "classes" and "box" becomes
		// "boxes", but "CLASS" falls through to "CLASSs". An empty word falls through and yields
		// "s".
		if (word.endsWith("s") || word.endsWith("z") || word.endsWith("ch")
				|| word.endsWith("sh") || word.endsWith("x")) {
			return word + "es";
		} else if (word.endsWith("y")) {
			// The trailing "y" is replaced, so "dependency" becomes "dependencies".
			String temp = word.substring(0, word.length() - 1);
			return temp + "ies";
		}
		return word + "s";
	}

	/**
	 * To depict inflection.
	 * 
	 * @param number
	 *            The number associated to the sequence of word
	 * @param word
	 *            The noun as a regular string
	 * @return the corresponding noun to match its number (i.e. singular or
	 *         plural).
	 */
	public static String match(int number, String word) {
		// Every count other than 1, including 0 and negatives, takes the plural form.
		if (number != 1)
			return plural(word);

		// With a count of 1, "use" is treated as a verb and gains an "s". Its plural form stays
		// "use" through plural().
		if (word.toLowerCase().compareTo("use") == 0)
			return "uses";

		return word;
	}

	/**
	 * Make a number readable, i.e. translate or embellish it.
	 * 
	 * @param num
	 *            The number to readable text.
	 * @return if the number is 0, it returns ``no'', if the number is 1, it
	 *         writes one instead of number 1 or the value itself otherwise.
	 */
	public static String numberToString(int num) {
		// Only "no " carries a trailing space. After "one" or a digit string the caller adds its
		// own space, so 0 + "class" reads "no class" and 3 + " classes" reads "3 classes".
		if (num == 0)
			return "no ";
		if (num == 1)
			return "one";
		return "" + num;
	}

	/**
	 * Show a measurement and provide a interpretation about the metric value.
	 * 
	 * @param entity
	 *            The entity to describe
	 * @param metric
	 *            the name of the metric to show
	 * @param severeLimit
	 *            The limit for a very bad case (i.e. error)
	 * @param warningLimit
	 *            A limit above which specific attention is required
	 * @return The formatted measurement with the proper interpretation which
	 *         will be appended into the current HTML text.
	 */
	public static HTMLString metricWithInterpretation(
			AbstractEntityInterface entity, String metric, double severeLimit,
			double warningLimit) {
		// One decimal place with at least one integer digit: 12.345 is shown as "12.3" and 0.5 as
		// "0.5". The decimal separator follows the default locale.
		DecimalFormat df = new DecimalFormat("#0.0");
		// The property value must be a Double. Any other type throws ClassCastException, and a
		// null value throws NullPointerException on unboxing.
		double result = (Double) entity.getProperty(metric).getValue();
		HTMLString temp = new HTMLString(df.format(result));
		// The severe limit is tested first, so it wins whenever both limits are reached.
		if (result >= severeLimit) {
			temp = bold(temp.fontColor(FG_SERIOUS_WARNING_OR_ERROR).fontSize(7));
		} else if (result >= warningLimit) {
			temp = new HTMLString().msgWarning(temp).fontSize(7);
		} else {
			// fontSize(7) renders the value at 150%.
			temp = temp.fontColor(FG_NO_PROBLEM).fontSize(7);
			temp = bold(temp);
		}
		// The label is escaped and rendered at 120%, and three line breaks precede it. The value
		// comes after the label.
		return temp.prefixWith(new HTMLString().newlines(3).append(
				bold(metric + ":  ").fontSize(4)));
	}

	/**
	 * Return the metric value as a number, with a number of decimals.
	 * 
	 * @param entity
	 *            The entity to describe
	 * @param metric
	 *            the name of the metric to show
	 * @param numberDecimal
	 *            The number of decimal/after point for float/double number.
	 * @return The formated metric without any string prefix nor units. The
	 *         number is returned as the anchor text for a hyperlink.
	 */
	public static String metric(AbstractEntityInterface entity, String metric,
			int numberDecimal) {
		DecimalFormat df;
		Object number = entity.getProperty(metric).getValue();

		// Non-Double values, such as integer counts, are returned through toString() without
		// formatting. A null value throws NullPointerException.
		if (!(number instanceof Double))
			return number.toString();
		Double result = (Double) number;

		// With no decimals the value is truncated toward zero rather than rounded, so 3.9 gives
		// "3" and -3.9 gives "-3".
		if (numberDecimal < 1) {
			return result.intValue() + "";
		}

		// Generate the format according to the number of decimals.
		String format = "#0.";
		for (int i = 0; i < numberDecimal; i++)
			format += "0";

		// With two decimals the pattern is "#0.00", so 3.14159 gives "3.14". DecimalFormat rounds
		// half-even and uses the locale's separator.
		df = new DecimalFormat(format);
		return df.format(result);
	}

	/**
	 * Compare two HTMLStrings by their inherent text.
	 * <p>
	 * On how two texts are identical or different. This method requires that
	 * strings are of the same type, other it throws ClassCastException
	 * exception.
	 * </p>
	 * 
	 * @param obj
	 *            the Object to be compared.
	 * @return a negative integer, zero, or a positive integer as this object is
	 *         less than, equal to, or greater than the specified object.
	 */
	@Override
	public int compareTo(Object obj) {
		if (!(obj instanceof HTMLString)) {
			throw new ClassCastException("A HTMLString object expected.");
		}
		// The raw markup is compared, tags included, so "<b>Zeta" sorts before "Alpha" because '<'
		// comes before 'A'. A null argument fails the instanceof test and also throws
		// ClassCastException.
		return htmlText.compareTo(((HTMLString) obj).htmlText);
	}

	/**
	 * Replace some patterns inside the HTML text.
	 * <p>
	 * This method wraps the function java.lang.String.replace(String, String).
	 * </p>
	 * 
	 * @param target
	 *            The CharSequence (literal) pattern to replace
	 * @param replacement
	 *            The replacement sequence of characters
	 */
	public void replace(String target, String replacement) {
		// This mutates the text in place, so every holder of this reference sees the change. The
		// target is matched literally, not as a regular expression.
		htmlText = htmlText.replace(target, replacement);
	}

	/**
	 * Limit the width of the text at a given length.
	 * 
	 * @param width
	 *            The width of the text (in pixel)
	 * @return the resulting text obtained by encapsulating the text in a
	 *         paragraph element with a style for "max-width"
	 */
	public HTMLString limitWidth(int width) {
		// Non-breaking spaces turn back into plain spaces so the paragraph can wrap inside
		// max-width. The current text is kept as HTML.
		return new HTMLString(
				"<p style=\"max-width:" + width + "px;\">"
						+ htmlText.replaceAll("&nbsp;", " ") + "</p>", true);
	}

	/**
	 * To include an embedded image in the text (e.g. a copyright mark, MetaMeta
	 * logo, ...).
	 * 
	 * @param url
	 *            The path of the image file
	 * @param alternateText
	 *            The text to display when image is loading or failed to load
	 * @return the resulting HTML text (to add to the current code)
	 */
	public HTMLString supimage(String url, String alternateText) {
		// The path is resolved against the working directory and written as an absolute path. The
		// alternate text is inserted unescaped.
		if (!new File(url).exists())
			return this;
		return append(new HTMLString("<sup><img src=\""
				+ new File(url).getAbsolutePath() + "\" alt=\"" + alternateText
				+ "\" /></sup>", true));
	}

	/**
	 * To include an embedded image in the text (e.g. a copyright mark, MetaMeta
	 * logo, ...).
	 * 
	 * @param url
	 *            The path of the image file
	 * @param alternateText
	 *            The text to display when image is loading or failed to load
	 * @return the resulting HTML text (to add to the current code)
	 */
	public HTMLString image(String url, String alternateText) {

		if (url == null || !new File(url).exists())
			return this;
		return append(new HTMLString("<img src=\""
				+ new File(url).getAbsolutePath() + "\" alt=\"" + alternateText
				+ "\" />", true));
	}

	/**
	 * To draw a rectangular/boxed text zone.
	 * <p>
	 * The content is enclosed in a text element of the 'box' class.
	 * </p>
	 * 
	 * @param bodyContent
	 *            The content to enclose in the text zone
	 * @return The text zone as a HTMLString to append in the view
	 */
	public HTMLString box(HTMLString bodyContent) {
		return append(new HTMLString("<text class='box'>"
				+ bodyContent.htmlText + "</text>", true));
	}

	/**
	 * To include an embedded image in the text (e.g. a copyright mark, MetaMeta
	 * logo, ...).
	 * 
	 * @param name
	 *            the icon name, resolved through the configuration file
	 * @param alternateText
	 *            the alternate text to display when image is loading or failed
	 *            to load
	 * @return the resulting HTML text (to add to the current code)
	 */
	public HTMLString findImage(String name, String alternateText) {
		return image(new ConfigFile().getIconFullName(name), alternateText);
	}

	/**
	 * To include an embedded image in the text (e.g. a copyright mark, MetaMeta
	 * logo, ...).
	 * <p>
	 * The image is retrieved using absolute path.
	 * </p>
	 * 
	 * @param pathToTheImage
	 *            the absolute path to the file
	 * @param alternateText
	 *            the alternate text to display when image is loading or failed
	 *            to load
	 * @return the resulting HTML text (to add to the current code)
	 */
	public HTMLString absoluteImage(String pathToTheImage, String alternateText) {
		// Unlike image(), no existence check is made, and the path is written exactly as given.
		return append(new HTMLString("<img src=\"" + pathToTheImage + "\" alt=\""
				+ alternateText + "\" />", true));
	}

	/**
	 * To include an embedded image (icon) in the text.
	 * <p>
	 * The icon must be known to the IconRepository and exist as a PNG file in
	 * the "icons" directory.
	 * </p>
	 * 
	 * @param entity
	 *            The entity to describe with an icon
	 * @return the resulting HTML text (to add to the current code)
	 */
	public HTMLString image(AbstractEntityInterface entity) {
		// The icon must be registered and also present as "icons/<iconID>.png", a path relative to
		// the working directory; failing either check leaves the text unchanged.
		if (IconRepository.getInstance().repository.getIcon(entity.getIconID()) == null) {
			return this;
		}
		if (!new File("icons" + File.separator + entity.getIconID() + ".png")
				.exists()) {
			return this;
		}
		return image("icons" + File.separator + entity.getIconID() + ".png",
				entity.getName());
	}

	/**
	 * A box to show some helpful information.
	 * 
	 * @param message
	 *            The info message (to display in the information panel).
	 * @return The information box/panel with the icon and the text, all in one
	 *         to add.
	 */
	public HTMLString messageInfo(HTMLString message) {
		return this.append(new HTMLString("<table border=\"0\"><tr><td>", true))
				.image(new ConfigFile().getIconFullName("info.png"), "Info")
				.append(new HTMLString("</td><td>", true)).append(message)
				.append(new HTMLString("</td></tr></table>", true));
	}

	/**
	 * To show some interesting information, but in a focused if not faded
	 * manner.
	 * 
	 * @param message
	 *            the main text of the message
	 * @return The information box/panel with the icon and the text, all in one
	 *         to add.
	 */
	public HTMLString messageMarkOk(HTMLString message) {
		return this.append(new HTMLString("<table border=\"0\"><tr><td>", true))
				.image(new ConfigFile().getIconFullName("mark_ok.png"), "Ok")
				.append(new HTMLString("</td><td>", true)).append(message)
				.append(new HTMLString("</td></tr></table>", true));
	}

	/**
	 * To warn and attract attention to the text.
	 * 
	 * @param message
	 *            the main text of the message
	 * @return The warning box/panel with the icon and the text, all in one to
	 *         add.
	 */
	public HTMLString attentionTable(HTMLString message) {
		return this.append(new HTMLString("<table border=\"0\"><tr><td>", true))
				.image(new ConfigFile().getIconFullName("warning.png"),
						"Attention").append(new HTMLString("</td><td>", true))
				.append(message).append(new HTMLString("</td></tr></table>", true));
	}

	/**
	 * Typically restrict the amount of representations possible for one
	 * entity.
	 * 
	 * @param entity
	 *            The entity to name
	 * @return the name of the kind of the entity
	 */
	public static String entityTypeName(AbstractEntityInterface entity) {
		String entityTypeName = entity.getEntityType().getName();

		// Order matters for a class that has several flags: interface wins over data structure,
		// which wins over enum.
		if (entity.hasEntityType("class")
				&& entity.getBooleanProperty("is interface"))
			return "interface";
		if (entity.hasEntityType("class")
				&& entity.getBooleanProperty("is data structure"))
			return "structure";
		if (entity.hasEntityType("class")
				&& entity.getBooleanProperty("is enum"))
			return "enum";
		// This check applies to every entity type, not only classes.
		if (entity.getBooleanProperty("is typedef"))
			return "typedef";
		return entity.translate(entityTypeName);
	}

	public static String entityTypeName(String type) {
		return ResourceManager.instance().translateWord(type);
	}

	/**
	 * The keyword describing a given group (if homogeneous, all elements should
	 * have the sme entityTypeName).
	 * 
	 * @param group
	 *            The group to describe
	 * @return the EntityType associated to this group (all elements have the
	 *         same type) or "unknown group" or "empty group" (if no element)
	 */
	public static String groupTypeName(GroupEntity group) {
		// A single element is named in the singular through entityTypeName; larger groups get a
		// plural.
		if (group.size() == 0)
			return "empty group";
		if (group.size() == 1)
			return HTMLString.entityTypeName(group.getElementAt(0));

		List<String> labels = new ArrayList<String>();
		for (Iterator iter = group.iterator(); iter.hasNext();) {
			AbstractEntityInterface element = (AbstractEntityInterface) iter
					.next();
			String label = element.getEntityType().getName();

			// Accessor methods are counted as "data" rather than "method".
			if (label.equals("method") && element.getBooleanProperty("is accessor"))
				label = "data";
			// Labels are deduplicated and keep the order in which they were first seen.
			if (!labels.contains(label))
				labels.add(label);
		}
		if (labels.size() == 1)
			return HTMLString.plural(group.translate(labels.get(0)));
		if (labels.size() > 1)
			return HTMLString.plural(group.translate(labels));
		// This is reached only if the iteration yields no element although the size is above one.
		return "unknown group";
	}


	public enum DuplicationType {
		INTERNAL, EXTERNAL, SIBLING;

		public String getDesignProblemName() {
			switch (this) {
			case INTERNAL:
				return "Internal Duplication";
			case EXTERNAL:
				return "External Duplication";
			case SIBLING:
				return "Sibling Duplication";
			// The switch is not exhaustive to the compiler, so this branch is needed for the
			// method to return on every path.
			default:
				return "";
			}
		}

	}

	public HTMLString linkWithDuplication(Object text, GroupEntity group,
			AbstractEntityInterface entity, DuplicationType duplicationType,
			ILinkVisitor visitor, String view) {
		// A null group leaves the text unchanged, and an empty group shows an unlinked "0".
		if (group == null) {
			return this;
		}
		if (group.size() == 0) {
			return this.append(new HTMLString("0"));
		}

		return _link(text,
				ResourceManager.getLinkAction(LinkActionTypes.DUPLICATION_LINK,
						group, entity, duplicationType, view), visitor);
	}

	/**
	 * Show the version before the first appearance of a design problem
	 * 
	 * @param entity
	 *            The entity to audit through the evolution
	 * @param designProblem
	 *            The name of the design problem (e.g. Swiss Army Knife)
	 * @param history
	 *            A list of versions to investigate from; the last one is the
	 *            current version
	 * @param lastScopeVisitor
	 *            A link visitor (not used)
	 * @return the annotation text (to append) to tell since when the problem
	 *         exists (from the latest analyzed version)
	 */
	public HTMLString printSinceWhen(AbstractEntityInterface entity,
			String designProblem, List<String> history,
			ILinkVisitor lastScopeVisitor) {
		if (!entity.hasHistory())
			return new HTMLString();

		boolean isFlawedInThisScope = false;
		// history must not be empty; its last entry names the current version, and an empty list
		// throws IndexOutOfBoundsException.
		String thisScope = history.get(history.size() - 1);
		ITransition transition = entity.getHistory().findTransition(thisScope);
		if (transition != null
				&& transition.findEvent(designProblem) != null) {
			isFlawedInThisScope = true;
		}

		// The result holds only the annotation; the current text is not included.
		HTMLString result = new HTMLString();
		if (isFlawedInThisScope) {
			result = result.append(" (since ").msgError("this").append(
					" version)");
		} else {
			String version = entity.getHistory().sinceWhenIsDesignFlaw(
					designProblem);
			// A null version means no first appearance was found, and the annotation stays empty.
			if (version != null) {
				result = result.append(" (since version ").msgError(
						version + "").append(")");
			}
		}
		return result;
	}

	/**
	 * Format the string as a list of tabs.
	 * <p>
	 * The HTMLString content is placed after an opening &lt;body&gt; tag,
	 * inside a &lt;ul id="tabnav"&gt; list.
	 * </p>
	 * 
	 * @return The current text as a new HTMLString object
	 */
	public HTMLString makeTabs() {
		// The current text is placed, unescaped, inside the tab list.
		HTMLString result = new HTMLString()
				.append(new HTMLString("<body id=\"selectedTab\">", true))
				.append(new HTMLString("<ul id=\"tabnav\">", true))
				.append(this)
				.append(new HTMLString("</ul>", true));
		return result;
	}

	public HTMLString simplifiedFlawsTable(List<HTMLString> flaws) {

		// The table is built from scratch, so the current text is not part of the result. Each
		// flaw is appended as HTML.
		HTMLString table = new HTMLString()
				.append(new HTMLString("<table id=\"incode\">", true));

		for (HTMLString flaw : flaws) {
			table = table.append(flaw);
		}

		table = table.append(new HTMLString("</table>", true));
		return table;

	}

	/**
	 * Arrange HTML text in a vertical line separated table.
	 * 
	 * @param blocks
	 *            A list of HTML text (only after applying some line breaks) to
	 *            put in columns
	 * @return the generated code resulting in the HTML text reorganized and put
	 *         in columns
	 */
	public static HTMLString verticalLinesTable(List<List<HTMLString>> blocks) {
		HTMLString largeDescription = new HTMLString(
				"<table cellspacing=\"10\" border=\"0\" cellpadding=\"0\"><tr valign=\"top\" align=\"middle\">",
				true);
		for (int i = 0; i < blocks.size(); i++) {
			// Every block after the first is preceded by a left-bordered cell that draws the
			// vertical line between columns.
			if (i != 0)
				largeDescription = largeDescription.append(new HTMLString(
						"<TD style=\"border-left: 1px solid black; \"></TD>", true));
			largeDescription = largeDescription
					.append(new HTMLString(
							"<td valign=\"top\" align=\"middle\">",
							true));
			for (HTMLString textBlock : blocks.get(i)) {
				largeDescription = largeDescription.append(new HTMLString(
						"<p>" + textBlock.htmlText + "</p>", true));
			}
			largeDescription = largeDescription.append(
					new HTMLString("</td>", true));
		}

		largeDescription = largeDescription.append(
				new HTMLString("</tr></table>", true));
		return largeDescription;
	}

	/**
	 * Prefix some HTML content with a warning icon.
	 * 
	 * @param htmlCodeWithSignatureInDiv
	 *            The HTML content
	 * @return a new HTMLString object with the icon followed by the content.
	 */
	public static HTMLString roundedContainer(
			HTMLString htmlCodeWithSignatureInDiv) {
		// When the icon file is missing, image() yields an empty string, so the result is the
		// content alone.
		HTMLString warning = new HTMLString().image(
				new ConfigFile().getIconFullName("warning.png"), "Attention")
				.append(htmlCodeWithSignatureInDiv);
		return warning;
	}

	/**
	 * Show a title in a boxed container.
	 * 
	 * @param title
	 *            The text to show.
	 * @return The HTML code to append.
	 */
	public static HTMLString hlineWithText(String title) {
		// The title is escaped, while the surrounding div and span stay markup.
		HTMLString content = new HTMLString(
				"<div class=\"titleDIV\"><span class=\"titleSPAN\">", true)
				.append(title).append(
						new HTMLString("</span></div>", true));
		return content;
	}

	/**
	 * Apply some formatting to align right a text.
	 * 
	 * <p>
	 * The text is embedded within a &lt;p&gt; paragraph with style="text-align:
	 * right;"&gt;
	 * </p>
	 * 
	 * @param message
	 *            The text to format
	 * @return an HTMLString opbject with the text and the aligning markup
	 */
	public HTMLString alignRight(String message) {
		// The message is inserted as raw HTML, and the current text is not part of the result.
		return new HTMLString("<p style=\"text-align:right;\">" + message
				+ "</p>", true);
	}

	/**
	 * Apply some formatting to align left a text.
	 * 
	 * <p>
	 * The text is embedded within a &lt;p&gt; paragraph with style="text-align:
	 * left;"&gt;
	 * </p>
	 * 
	 * @param message
	 *            The text to format
	 * @return an HTMLString opbject with the text and the aligning markup
	 */
	public HTMLString alignLeft(String message) {
		return new HTMLString("<p style=\"text-align:left;\">" + message
				+ "</p>", true);
	}

	public enum TypeOfCell {
		TEXT, CRITICAL, GREY, MINOR, MAJOR
	};

	/**
	 * Create a table cell.
	 * 
	 * @param message
	 *            The text to format
	 * @param type
	 *            The type/nature of the cell (selects its CSS class).
	 * @return the formatted cell.
	 */
	public static HTMLString createCell(HTMLString message, TypeOfCell type) {
		// The CSS class is "datacell" followed by the suffix, so CRITICAL gives
		// "datacellcritical". A null type throws NullPointerException at the switch.
		String typeOfCell = "";
		switch (type) {
		case TEXT:
			typeOfCell = "text";
			break;
		case CRITICAL:
			typeOfCell = "critical";
			break;
		case GREY:
			typeOfCell = "grey";
			break;
		case MINOR:
			typeOfCell = "minor";
			break;
		case MAJOR:
			typeOfCell = "major";
			break;
		}
		// message is inserted through toString(), so its markup is kept as is.
		return new HTMLString("<td class=\"datacell" + typeOfCell + "\">"
				+ message + "</td>", true);
	}

	/**
	 * Create an empty row.
	 * 
	 * @return the generated HTML code for the empty row.
	 * @see #createRow(List)
	 */
	public static HTMLString createEmptyRow() {
		HTMLString temp = new HTMLString("<tr>", true);
		temp = temp.append(new HTMLString("</tr>", true));
		return temp;
	}

	/**
	 * Create a table row out of a list of cells.
	 * 
	 * @param columns
	 *            The list of cells to arrange
	 * @return the resulting HTMLString with code to add
	 */
	public static HTMLString createRow(List<HTMLString> columns) {
		// Cells are appended as HTML, in list order.
		HTMLString row = new HTMLString("<tr>", true);
		for (HTMLString column : columns) {
			row = row.append(column);
		}
		row = row.append(new HTMLString("</tr>", true));
		return row;
	}

	/**
	 * Create a hyper-link to a sub-group of entities with a single label.
	 * 
	 * @param group
	 *            The entity group to link to.
	 * @param label
	 *            A description label for the group/list of entities (what they
	 *            have in common)
	 * @param visitor
	 *            A visitor to create the metric-aware group details page
	 * @param metric
	 *            The name of the metrics to show in the details page
	 * @return The generated HTML code (to append where the method is called).
	 * @see #linkWithMetrics(GroupEntity, List, ILinkVisitor, String)
	 */
	public HTMLString linkWithMetrics(GroupEntity group, String label,
			ILinkVisitor visitor, String metric) {
		List<String> labels = new ArrayList<String>(1);
		labels.add(label);
		return linkWithMetrics(group, labels, visitor, metric);
	}

	/**
	 * Show a warning for some table containing unit test metrics.
	 * 
	 * @param text
	 *            The warning text to show
	 * @return the text enclosed in a div of the "warning" class
	 */
	public static HTMLString warningBox(HTMLString text) {
		// The text keeps its own markup inside the warning div.
		return new HTMLString("<div class=\"warning\">", true).append(text)
				.appendHTML("</div>");
	}

}
