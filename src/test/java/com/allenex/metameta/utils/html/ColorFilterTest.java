/*
 * Checks how ColorFilter picks one colour for an entity that is registered under several
 * categories and for different trees, and what the info group holds afterwards.
 */
package com.allenex.metameta.utils.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.TestModel.Node;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ColorFilterTest {

	@Test
	void warningWinsOverInfoAndAccessedMarksOnlyTheRightTree() {
		Node caller = new Node("method", "caller", null);
		Node callee = new Node("method", "callee", null);
		Node field = new Node("attribute", "field", null);
		ColorFilter filter = new ColorFilter();
		filter.addInfoEntities(new GroupEntity(new ArrayList<AbstractEntityInterface>(List.of(caller, callee))));
		filter.addWarningEntity(caller);
		filter.addWarningEntity(callee, ColorFilter.RIGHT_TREE);
		filter.addAccessedBlueEntities(new GroupEntity(new ArrayList<AbstractEntityInterface>(List.of(field))), ColorFilter.RIGHT_TREE);
		filter.addAccessedBlueEntities(new GroupEntity(new ArrayList<AbstractEntityInterface>(List.of(caller))), ColorFilter.LEFT_TREE);
		filter.addInfoEntity(field, 7);

		assertEquals(ColorFilter.WARNING, filter.getColorForEntity(caller));
		assertEquals(ColorFilter.INFO, filter.getColorForEntity(callee));
		assertEquals(ColorFilter.WARNING, filter.getColorForEntity(callee, ColorFilter.RIGHT_TREE));
		assertEquals(ColorFilter.ACCESSED, filter.getColorForEntity(field, ColorFilter.RIGHT_TREE));
		assertEquals(-1, filter.getColorForEntity(field));
		// Tree 2 holds no mark for caller, so the lookup returns -1, the same result as an
		// unmarked entity.
		assertEquals(-1, filter.getColorForEntity(caller, 2));
		// The info group lists only the entities added through addInfoEntities, in insertion
		// order; the field added by tree number is not in it.
		assertEquals(List.of(caller, callee), filter.getInfoEntities().getElements());
	}
}
