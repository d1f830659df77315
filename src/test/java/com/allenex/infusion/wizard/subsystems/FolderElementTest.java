/*
 * Tests how FolderElement computes a common root and relative paths, and how it finds the index of
 * a common prefix. It also tests how Subsystem keeps, serializes and clears the back links of its
 * elements.
 */
package com.allenex.infusion.wizard.subsystems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class FolderElementTest {

	@Test
	void rootIsTheCommonFolderAndPathsAreRelativeToIt() {
		FolderElement.init(List.of(new File("/src/shop/order/Order.java"), new File("/src/shop/customer"), new File("/src/shop/Shop.java")));
		assertEquals("/src/shop", FolderElement.rootPath);
		FolderElement order = new FolderElement("/src/shop/order/Order.java", true);
		FolderElement root = new FolderElement("/src/shop", false);
		assertEquals("order/Order.java", order.getRelativePath());
		assertEquals(".", root.getDisplayName());

		// Each init call replaces the static root for every instance. The order element keeps the
		// relative name it had under the earlier root, while getRootPath follows the new one.
		FolderElement.init(List.of(new File("/src/bank/")));
		assertEquals("/src/bank", FolderElement.rootPath);
		assertEquals("order/Order.java", order.getDisplayName());
		assertEquals("/src/bank", root.getRootPath());
		// The paths /a/x and /b/x share only the leading slash, which gives an empty root; when
		// one path lies inside the other, the outer path becomes the root.
		FolderElement.init(List.of(new File("/a/x"), new File("/b/x")));
		assertEquals("", FolderElement.rootPath);
		FolderElement.init(List.of(new File("/a/x"), new File("/a/x/y")));
		assertEquals("/a/x", FolderElement.rootPath);

		order.setContainerFolder(root);
		assertSame(root, order.getContainerFolder());
		assertEquals(List.of(order), root.getContainedFiles());
	}

	@Test
	void commonSubstringEndsAtTheLastSharedCharacter() {
		// The result is the index of the last shared character: "abc" and "abd" agree up to "b" at
		// index 1. A differing first character, or an empty list of strings, gives -1.
		assertEquals(1, FolderElement.findCommonSubstring(List.of("abc", "abd")));
		assertEquals(1, FolderElement.findCommonSubstring(List.of("abc", "ab")));
		assertEquals(2, FolderElement.findCommonSubstring(List.of("abc", "abc")));
		assertEquals(-1, FolderElement.findCommonSubstring(List.of("abc", "xbc")));
		assertEquals(-1, FolderElement.findCommonSubstring(List.of()));
	}

	@Test
	void subsystemKeepsTheBackLinksOfItsElements() throws Exception {
		Subsystem subsystem = new Subsystem("Orders");
		FolderElement order = new FolderElement("/src/order", false);
		FolderElement invoice = new FolderElement("/src/invoice", false);
		subsystem.addElement(order);
		subsystem.addElements(List.of(invoice));
		assertSame(subsystem, invoice.getContainerSubsystem());
		assertEquals(2, subsystem.getElements().size());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(subsystem);
		// After the round trip, the copied elements point to the copied subsystem, not to the
		// original one.
		Subsystem copy = (Subsystem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertSame(copy, copy.getElements().iterator().next().getContainerSubsystem());
		subsystem.removeElement(order);
		assertNull(order.getContainerSubsystem());
		subsystem.rename("Billing");
		// The ID is the new name in upper case.
		assertEquals("BILLING", subsystem.getID());
		subsystem.clearSubsystem();
		assertNull(invoice.getContainerSubsystem());
		assertTrue(subsystem.getElements().isEmpty());
	}
}
