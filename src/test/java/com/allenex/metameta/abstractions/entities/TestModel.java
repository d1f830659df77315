package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.details.AbstractDetail;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Predicate;

/**
 * Entities and plug-ins for the tests, attached the way PluginLoader attaches them.
 */
public class TestModel {

	static {
		// Registers the entity types when the class loads, before any Node asks for its type by
		// name.
		EntityTypeManager.registerEntityTypes();
	}

	/** An entity with a name, a container, parts and values of its own */
	public static class Node extends AbstractEntity {
		private final String name;
		public final Node parent;
		public final ArrayList<AbstractEntityInterface> parts = new ArrayList<AbstractEntityInterface>();
		public final HashMap<String, Object> values = new HashMap<String, Object>();

		/**
		 * Adding to the parent here makes the parts list, and so every part group, follow creation
		 * order.
		 */
		public Node(String type, String name, Node parent) {
			// An unknown type name gives a node with no type.
			super(EntityTypeManager.getEntityTypeForName(type));
			this.name = name;
			this.parent = parent;
			if (parent != null)
				parent.parts.add(this);
		}

		/**
		 * Overwrites any earlier value and returns the node for chaining.
		 */
		public Node with(String property, Object value) {
			values.put(property, value);
			return this;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Attaches the plug-ins of the model: "container", the values "LOC", "abstract", "address"
	 * and "name", a named group's name as its "address", the part groups of each type, the group
	 * "callees" (a value) and "sum".
	 */
	public static void attachModelPlugins() {
		detail("container", "class", "method", "attribute", "package", "module", "function");
		detail("LOC", "method", "function");
		detail("abstract", "class", "method");
		detail("address", "class", "method");
		// Only a named group has an address, its name; other groups give null.
		EntityTypeManager.attach(new AbstractDetail("address", "", "group") {
			public ResultEntity compute(AbstractEntityInterface dest) {
				return dest instanceof NamedGroupEntity ? new ResultEntity(((NamedGroupEntity) dest).getName()) : null;
			}
		});
		detail("name", "class", "method");
		partGroup("class group", "package", "class");
		partGroup("module group", "package", "module");
		partGroup("method group", "class", "method");
		partGroup("attribute group", "class", "attribute");
		partGroup("function group", "module", "function");
		valueGroup("callees", "class");
		// Each value must be a Double; an Integer value fails the cast.
		EntityTypeManager.attach(new AggregationOperator("sum") {
			public ResultEntity aggregate(ArrayList list) {
				double sum = 0;
				for (Object result : list)
					sum += (Double) ((ResultEntity) result).getValue();
				return new ResultEntity(sum);
			}
		});
	}

	/**
	 * A detail that gives the node's own value of that name, or its container for "container". (A
	 * plug-in's own code reads "name" as PropertyConstants.name, hence the longer names.)
	 */
	public static void detail(String detailName, String... types) {
		EntityTypeManager.attach(new AbstractDetail(detailName, "", types) {
			public ResultEntity compute(AbstractEntityInterface dest) {
				Node node = (Node) dest;
				// "container" gives the parent node rather than a stored value; a root has none.
				Object value = detailName.equals("container") ? node.parent : node.values.get(detailName);
				// A missing value gives null, not a ResultEntity holding null.
				return value == null ? null : new ResultEntity(value);
			}
		});
	}

	/** The parts of the given type */
	public static void partGroup(String name, String type, String partType) {
		EntityTypeManager.attach(new GroupBuilder(name, "", type) {
			public ArrayList<AbstractEntityInterface> buildGroup(AbstractEntityInterface entity) {
				ArrayList<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
				// Parts keep their creation order; only those of the part type are taken.
				for (AbstractEntityInterface part : ((Node) entity).parts)
					if (part.hasEntityType(partType))
						result.add(part);
				return result;
			}
		});
	}

	/** The list that the node holds as its value of that name */
	@SuppressWarnings("unchecked")
	public static void valueGroup(String groupName, String type) {
		EntityTypeManager.attach(new GroupBuilder(groupName, "", type) {
			public ArrayList<AbstractEntityInterface> buildGroup(AbstractEntityInterface entity) {
				// The node must hold an ArrayList under the group's name. The copy keeps changes
				// to the group out of the node's value.
				return new ArrayList<AbstractEntityInterface>((ArrayList<AbstractEntityInterface>) ((Node) entity).values.get(groupName));
			}
		});
	}

	/**
	 * Attaches the rule to the listed types and returns it.
	 */
	public static FilteringRule filter(String name, Predicate<AbstractEntityInterface> condition, String... types) {
		FilteringRule rule = new FilteringRule(new Descriptor(name, types)) {
			public boolean applyFilterImpl(AbstractEntityInterface entity) {
				return condition.test(entity);
			}
		};
		EntityTypeManager.attach(rule);
		return rule;
	}
}
