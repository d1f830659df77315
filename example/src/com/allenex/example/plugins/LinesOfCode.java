/*
 * A detail for methods that returns the line count the Element was built with.
 */
package com.allenex.example.plugins;

import com.allenex.example.Element;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.details.AbstractDetail;

/**
 * The lines of code of a method.
 */
public class LinesOfCode extends AbstractDetail {

	public LinesOfCode() {
		super(LOC, "lines of code", method_et);
	}

	public ResultEntity compute(AbstractEntityInterface dest) {
		// The double is boxed as a Double, so the result is of type numerical and Sum can cast it.
		return new ResultEntity(((Element) dest).getLinesOfCode());
	}
}
