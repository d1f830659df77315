/*
 * A detail for classes and methods whose value is the Element that contains them, so a method
 * yields its class and a class yields its package.
 */
package com.allenex.example.plugins;

import com.allenex.example.Element;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.details.AbstractDetail;

/**
 * The element that contains a class or a method.
 */
public class Container extends AbstractDetail {

	public Container() {
		super(container, "containing element", new String[] {class_et, method_et});
	}

	public ResultEntity compute(AbstractEntityInterface dest) {
		return new ResultEntity(((Element) dest).getContainer());
	}
}
