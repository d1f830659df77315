/*
 * Exercises HTMLString end to end: escaping text, combining strings, building lists and tables,
 * message colours, plural forms, metric formatting, tabs, file output, links, and template content
 * from plugins. Each test starts from a model that buildModel creates through TestModel, with an
 * Order class holding two methods that carry LOC values. Links depend on the static
 * ResourceManager.linkActionsFactory, so noFactory clears it after every test. Without that reset,
 * a factory installed by one test would change how entity names render in the next.
 */
package com.allenex.metameta.utils.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.TestModel;
import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.utils.links.AbstractLinkAction;
import com.allenex.metameta.utils.links.ILinkActionFactory;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HTMLStringTest {

	/** A link whose HTML is an anchor to its address, as a caller's factory makes it */
	static class PageLink extends AbstractLinkAction {
		/**
		 * The entity whose name length becomes this link's address number.
		 */
		private final AbstractEntityInterface target;

		PageLink(AbstractEntityInterface target) {
			this.target = target;
		}

		public void execute() {
		}

		/**
		 * For "check<out>" this gives 10, and for "total" and "Order" it gives 5, so the rendered
		 * addresses read "10_PageLink" and "5_PageLink".
		 */
		protected Long getInstanceAddress() {
			return (long) target.getName().length();
		}

		void showAddressOnly() {
			isLink = false;
		}

		/**
		 * The anchor tag goes in as raw HTML, while the displayed name is appended as text and is
		 * escaped, so "check<out>" shows up as check&lt;out&gt;.
		 */
		protected HTMLString visitLink(ILinkVisitor visitor) {
			return new HTMLString("<a href=\"" + getAddress() + "\">", true).append(getDisplayedName()).appendHTML("</a>");
		}
	}

	private Node order;
	private Node total;
	private Node checkout;

	@BeforeEach
	void buildModel() {
		// Attaches the model plugins before any Node is built.
		TestModel.attachModelPlugins();
		order = new Node("class", "Order", null);
		total = new Node("method", "total", order).with("name", "total").with("LOC", 12.34);
		checkout = new Node("method", "check<out>", order).with("name", "check<out>").with("LOC", 30.0);
	}

	@AfterEach
	void noFactory() {
		ResourceManager.linkActionsFactory = null;
	}

	@Test
	void textIsEscapedAndEveryOperationReturnsANewString() {
		// The expected output shows that < and > become entities while & and quotes stay as they
		// are, a newline becomes <br>, and a tab becomes four &nbsp;.
		HTMLString text = new HTMLString("a<b> & \"c\"\n\td");
		assertEquals("a&lt;b&gt; & \"c\"<br>&nbsp;&nbsp;&nbsp;&nbsp;d", text.toString());
		assertEquals("<i>x</i>", new HTMLString("<i>x</i>", true).toString());
		HTMLString appended = text.append("<").appendHTML("<br>").tab().tabs(1);
		assertEquals("a&lt;b&gt; & \"c\"<br>&nbsp;&nbsp;&nbsp;&nbsp;d", text.toString());
		assertEquals(text + "&lt;<br>\t&nbsp;&nbsp;&nbsp;&nbsp;", appended.toString());
		// The outer tags passed as plain strings are escaped, and only the HTMLString in the
		// middle keeps its markup.
		assertEquals("x&lt;b&gt;<i>m</i>&lt;/b&gt;", new HTMLString("x").wrap("<b>", new HTMLString("<i>m</i>", true), "</b>").toString());
		assertEquals("<H2><b>t</b></H2>", HTMLString.bold("t").title().toString());
		assertEquals("x&nbsp;&nbsp;<br>", new HTMLString("x").spaceIfNeeded(2).newlineIfNeeded(1).toString());
		assertEquals("", new HTMLString().spaceIfNeeded(2).newlineIfNeeded(2).toString());
		HTMLString changed = new HTMLString("a&b", true);
		changed.replace("&", " and ");
		assertEquals("a and b", changed.toString());
	}

	@Test
	void listsAndTables() {
		List<AbstractEntityInterface> methods = List.of(total, checkout);
		// Each item starts with &nbsp; and is followed by a newline, and the entity names are
		// escaped.
		assertEquals("<ul><li>&nbsp;total</li>\n<li>&nbsp;check&lt;out&gt;</li>\n</ul>\n",
				new HTMLString().entities2Bullets(methods, false, null).toString());
		// The separator gets an &nbsp; on each side.
		assertEquals("total&nbsp;,&nbsp;check&lt;out&gt;", new HTMLString().entities2List(methods, ",", false, null).toString());
		assertEquals("total<br>check&lt;out&gt;", new HTMLString().entities2SimpleList(methods, new HTMLString("<br>", true)).toString());
		assertEquals("<ul><li>&nbsp;a</li><li>&nbsp;b</li></ul>",
				new HTMLString().strings2Bullets(List.of(new HTMLString("a"), new HTMLString("b"))).toString());
		assertEquals("a; b", new HTMLString().stringsToSimpleList(List.of(new HTMLString("a"), new HTMLString("b")), new HTMLString("; ")).toString());
		HTMLString unchanged = new HTMLString("x");
		// An empty entity list returns the very same instance, not a copy.
		assertSame(unchanged, unchanged.entities2Bullets(List.of(), false, null));

		assertEquals("<tr><td class=\"datacellcritical\"><b>9</b></td><td class=\"datacelltext\">ok</td></tr>",
				HTMLString.createRow(List.of(HTMLString.createCell(HTMLString.bold("9"), HTMLString.TypeOfCell.CRITICAL),
						HTMLString.createCell(new HTMLString("ok"), HTMLString.TypeOfCell.TEXT))).toString());
		// The comparisons skip the inline style between "width: 70px;" and the border settings, so
		// only the table frame, header and cell text are pinned.
		String table = new HTMLString().stringsToTable(300, List.of(List.of(new HTMLString("a"), new HTMLString("b"))),
				List.of(new HTMLString("A"))).toString();
		assertEquals("<table width=\"300\" cellpadding=\"0\" cellspacing=\"0\"><th align=left><font COLOR=\"#5C5858\">A</font></th>"
				+ "<tr><td>a</td><td align=left style=\"width: 70px;", table.substring(0, table.indexOf(" border-style")));
		assertEquals("b</td></tr></table>", table.substring(table.lastIndexOf(">b<") + 1));
	}

	@Test
	void messagesWordsAndMetrics() {
		assertEquals("<font COLOR=\"#CC0000\"><b>bad</b></font>", new HTMLString().msgError("bad").toString());
		assertEquals("<font COLOR=\"#347C17\"><b>ok</b></font>", new HTMLString().msgPositive("ok").toString());
		assertEquals("<font COLOR=\"#C0C0C0\"><font style=\"font-size:90%;\">d</font></font>", new HTMLString().msgDescription("d").toString());
		// Every word of the phrase is pluralised, including the connecting "and" left as is.
		assertEquals("classes and methods", HTMLString.plural("class and method"));
		// The list pins y to ies, x to es, "Data" lowercased without an added s, its to their, is
		// to are, and "call site" unchanged.
		assertEquals(List.of("dependencies", "boxes", "methods", "data", "their", "are", "call site"),
				Arrays.stream(new String[] {"dependency", "box", "method", "Data", "its", "is", "call site"}).map(HTMLString::plural).toList());
		// A count of 1 gives the singular verb form "uses", while 0 gives the plural noun
		// "classes".
		assertEquals("uses", HTMLString.match(1, "use"));
		assertEquals("classes", HTMLString.match(0, "class"));
		assertEquals("no ", HTMLString.numberToString(0));
		assertEquals("Html Code", HTMLString.capitalizeAllWords("HTML code"));

		// The third argument is the number of decimals: 12.34 becomes "12" with 0 and "12.34" with
		// 2.
		assertEquals("12", HTMLString.metric(total, "LOC", 0));
		assertEquals("12.34", HTMLString.metric(total, "LOC", 2));
		String label = "<br><br><br><font style=\"font-size:120%;\"><b>LOC:  </b></font>";
		// With limits 20 and 10, 30.0 is at or above 20 and is shown in red; 12.34 falls between
		// 10 and 20 and is shown in yellow rounded to 12.3; with 15 as the lower limit, 12.34
		// falls below it and is shown in green.
		assertEquals(label + "<b><font style=\"font-size:150%;\"><font COLOR=\"#CC0000\">30.0</font></font></b>",
				HTMLString.metricWithInterpretation(checkout, "LOC", 20, 10).toString());
		assertEquals(label + "<font style=\"font-size:150%;\"><font COLOR=\"#FFCC00\"><b>12.3</b></font></font>",
				HTMLString.metricWithInterpretation(total, "LOC", 20, 10).toString());
		assertEquals(label + "<b><font style=\"font-size:150%;\"><font COLOR=\"#347C17\">12.3</font></font></b>",
				HTMLString.metricWithInterpretation(total, "LOC", 20, 15).toString());
	}

	@Test
	void tabsAndFiles(@TempDir Path folder) throws Exception {
		// The tab whose name equals the last argument gets the selectedTab class, and every other
		// tab gets the tab class.
		assertEquals("<li class=\"selectedTab\"><a href=x>Metrics</a></li>",
				HTMLString.htmlTab(order, null, "Metrics", new HTMLString("<a href=x>Metrics</a>", true), "Metrics").toString());
		assertEquals("<li class=\"tab\">Source<br></li>",
				HTMLString.htmlTab(order, null, "Source", new HTMLString("Source\n"), "Metrics").toString());
		assertEquals("<body id=\"selectedTab\"><ul id=\"tabnav\"><li>t</li></ul>", new HTMLString("<li>t</li>", true).makeTabs().toString());
		Path file = folder.resolve("page.html");
		new HTMLString("<p>x</p>", true).toFile(file.toString());
		assertEquals("<p>x</p>", Files.readString(file));
		// toFile reports a missing parent folder as UncheckedIOException.
		assertThrows(UncheckedIOException.class, () -> new HTMLString("y").toFile(folder.resolve("missing/page.html").toString()));
		// None of the image calls adds anything when the picture is absent, so the text stays "x".
		assertEquals("x", new HTMLString("x").image(folder.resolve("none.png").toString(), "None").supimage("none.png", "None").image(total).toString());
	}

	@Test
	void linksGoThroughTheFactoryAndAreRegisteredByAddress() {
		// With no factory installed, link falls back to the escaped entity name.
		assertEquals("check&lt;out&gt;", new HTMLString().link(checkout, null).toString());
		ResourceManager.linkActionsFactory = new ILinkActionFactory() {
			public AbstractLinkAction createLinkAction(LinkActionTypes type, Object... parameters) {
				// Only PAGE requests get a link; every other type gets null.
				return type == LinkActionTypes.PAGE ? new PageLink((AbstractEntityInterface) parameters[0]) : null;
			}

			public AbstractLinkAction createLinkAction(String actionName, Object... parameters) {
				return null;
			}
		};
		assertEquals("<a href=\"10_PageLink\">check&lt;out&gt;</a>", new HTMLString().link(checkout, null).toString());
		// The first argument replaces the entity's name as the visible text, while the address
		// still comes from total.
		assertEquals("<a href=\"5_PageLink\">Sum</a>", new HTMLString().link("Sum", total, "Source Code", null).toString());
		assertEquals("<ul><li>&nbsp;<a href=\"5_PageLink\">total</a></li>\n</ul>\n",
				new HTMLString().entities2Bullets(new GroupEntity(new ArrayList<>(List.of(total))), null).toString());
		// An empty group appends a count of 0, a null group appends nothing, and Order's method
		// group appends 2 for total and checkout.
		assertEquals("x0", new HTMLString("x").linkWithMetrics(new GroupEntity(new ArrayList<>()), "big", null, "LOC").toString());
		assertEquals("x", new HTMLString("x").linkWithMetrics(null, "big", null, "LOC").toString());
		assertEquals("2", new HTMLString().linkWithMetrics(order.getGroup("method group"), "big", null, "LOC").toString());

		PageLink link = new PageLink(order);
		ResourceManager.registerLink(link);
		// The lookup ignores case, so the lowercase form finds the same link.
		assertSame(link, ResourceManager.getLinkForAddress("5_PageLink"));
		assertSame(link, ResourceManager.getLinkForAddress("5_pagelink"));
		assertNull(ResourceManager.getLinkForAddress("6_PageLink"));
		ResourceManager.registerLink(new PageLink(order) {
			protected String descriptor() {
				return "Page%20Link";
			}
		});
		assertNotNull(ResourceManager.getLinkForAddress("5_Page Link"));
		link.showAddressOnly();
		// Once isLink is cleared, the link renders only its address number and drops the given
		// text.
		assertEquals("5", link.linkToHTML(new HTMLString("Order"), null).toString());
		assertEquals("Order", link.getDisplayedName().toString());
	}

	@Test
	void contentProviderReceivesTheTemplateParameters() {
		class Signature extends AbstractPlugin implements IHTMLContentProviderExtension {
			private Object[] parameters;

			Signature() {
				super("Signature", "", "method");
			}

			public void handleParameters(Object... parameters) {
				this.parameters = parameters;
			}

			public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor visitor) {
				return new HTMLString(anEntity.getName() + Arrays.toString(parameters));
			}
		}
		EntityTypeManager.attach(new Signature());
		// The extra arguments reach handleParameters, which is why they appear after the name.
		assertEquals("total[short, 2]", total.generateHTMLCodeWithLinks("Signature", null, "short", 2).toString());
		assertEquals("", order.generateHTMLCodeWithoutLinks("Signature").toString());
		// The text "null" is what Arrays.toString returns for a null array, so by this call
		// parameters no longer holds short, 2.
		assertEquals("<ul><li>&nbsp;totalnull</li></ul>", new HTMLString().entities2SignatureBullets(List.of(total), false, null).toString());
	}
}
