/*
 * Supplies the HTML content for a class: its name as the title, its summed lines of code, its
 * methods as a bulleted list, and a note counting the methods that pass the "is big" rule.
 */
package com.allenex.example.plugins;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.html.IHTMLContentProvider;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * The detail that the class page template names: the size of a class and its methods.
 */
public class ClassOverview extends AbstractPlugin implements IHTMLContentProvider {

	public ClassOverview() {
		super("Class Overview", "size and methods of a class", class_et);
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor visitor) {
		GroupEntity methods = anEntity.getGroup(method_group);
		// This is the method group filtered by "is big"; for Order, whose methods have 12 and 30
		// lines, the count is 2.
		int bigMethods = anEntity.getGroup(method_group + ">>is big").size();
		return new HTMLString(anEntity.getName()).title()
				.append(HTMLString.bold("Lines of code: ")).append(HTMLString.metric(anEntity, sumAg + LOC, 0))
				.newline().append(HTMLString.capitalize(HTMLString.groupTypeName(methods)))
				.entities2Bullets(methods, visitor)
				.messageInfo(new HTMLString(bigMethods + " big " + HTMLString.match(bigMethods, "method")));
	}
}
