package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.comparators.ExtensionOrderComparatorReverse;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/* **************************************************************************
 * Base class for a page of metric detail information displayed for an entity
 * from the configuration file 
 *
 */
public abstract class HTMLPage {
	// Store the parsed templates - so they are only instantiated once and parsed
	// once
	private static HashMap<String,HTMLPage> htmlPageTemplates = new HashMap<String,HTMLPage>();
	// Each template can have multiple hidden method metrics specified in the configuration files
	private static HashMap<String,List<String>> additionalMetrics = new HashMap<String,List<String>>();
	// So can compute relative size
	protected CompositeHTMLPage parentPage = null;
	
	/**
	 * Deletes depth-first and stops at the first failure, returning false with part of the tree
	 * already removed.
	 */
	public static boolean clearReportFolder(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) {
				boolean success = clearReportFolder(new File(dir,children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/*****************************************************
	 * Create a simple HTML String with sizing specification
	 * with (optional) dot-separated terms
	 * Build the page from the structure expected in
	 * the original configuration info
	 * simple text.attribute1.attribute2 | anotheritem | third item
	 * Treats the spacing between the terms as tab formatting markup
	 */
	private static SimpleHTMLPage createSimplePage(String aLine) {
		// Each dot marks a column gap; the gap width in characters becomes the number of tab
		// spacers. For "ab..cd" the blocks "ab" at 0 and "cd" at 4 give a spacer of 2 after "ab".
		String[] parts = aLine.split("\\.");
		
		ArrayList<Object> textBlocks = new ArrayList<Object>();
		ArrayList<Integer> startOffsets = new ArrayList<Integer>();
		ArrayList<Integer> intraColumnSpacers = new ArrayList<Integer>();
		// Keep track of the text pieces and where they start: each piece starts one dot after the
		// end of the one before it.
		int offset = 0;
		for (int i=0; i<parts.length; i++) {
			if (parts[i].length()>0) {
				textBlocks.add(parts[i].trim());
				startOffsets.add(offset);
			}
			offset += parts[i].length() + 1;
		}
		// Compute the tab spacers - from the offsets and their lengths and the start of the next one
		for (int i=0; i<textBlocks.size(); i++) {
			int start = startOffsets.get(i);
			String textBlock = (String) textBlocks.get(i);
			int finish = start + textBlock.length();
			int nextStart;
			if (i<textBlocks.size()-1) {
				nextStart = startOffsets.get(i+1);
			} else {
				nextStart = aLine.length();
			}
			intraColumnSpacers.add(nextStart-finish);
		}
		// With the spacer information create a simple html page that represents the structure of
		// the text but in html terms
		ArrayList<Object> content = new ArrayList<Object>();
		for (int i=0; i<textBlocks.size(); i++) {
			content.add(textBlocks.get(i));
			if (i<textBlocks.size()-1) {
				int numberSpacers = intraColumnSpacers.get(i);
				HTMLString spacer = new HTMLString().tabs(numberSpacers);
				content.add(spacer);
			}
		}
		// Width offset is one plus the spacing after the last text block, or the whole cell when it
		// holds no text - before total is recomputed to percentages
		int newWidthOffset = 1 + (textBlocks.isEmpty() ? aLine.length() : intraColumnSpacers.get(textBlocks.size()-1));
		return new SimpleHTMLPage(content,newWidthOffset);
	}
	
	private static HTMLPage processLine(String aLine) {
		// A line without "|" gives a single simple page; otherwise each cell becomes a simple page
		// in one horizontal row.
		String[] splitedLine = aLine.split("\\|");
		if (splitedLine.length==1) {
			return createSimplePage(aLine);
		}
		CompositeHTMLPage hp = new HorizontalHTMLPage();

		for (int i=0; i<splitedLine.length; i++) {
			hp.add(createSimplePage(splitedLine[i]));
		}
		return hp;
	}
	
	/* *****************************************************************************
	 * Map from the generic entity type to the specific extension type
	 * - a number of types can be represented as a variable
	 */
	private static String map(String entityType) {
		if (entityType.compareTo("attribute")==0) {
			return "variable";
		} else if (entityType.compareTo("variable")==0) {
			return "variable";
		} else if (entityType.compareTo("parameter")==0) {
			return "variable";
		}
		return entityType;		
	}


	/****************************************************************
	 * A utility method that loads the page template for a given entity
	 * returned as a (vertical) HTMLPage
	 */
	public static HTMLPage loadPageTemplate(String prefix, String tplString) {
		// The cache is checked only after a reader is found, so a file that no extension provides
		// is never cached and returns null each call.
		CompositeHTMLPage top = new VerticalHTMLPage();
		try {
			// Compute the name of the configuration file to read
			String aPrefix = prefix;
			if (prefix.length()>0) {
				aPrefix = aPrefix + ".";
			}
			String mapped = map(tplString);
			String fileName = aPrefix + mapped + ".detail.cfg";
			// Read the file - find it in the location in the extension plugin
			BufferedReader reader = findPage(fileName);
			if (reader==null) {
				return null;
			}
			// Has the page already been defined? Then it exists
			HTMLPage existing = htmlPageTemplates.get(fileName);
			if (existing != null) {
				reader.close();
				return existing;
			}
			// Now sort out the pieces of the file
			String aLine;
			// A hidden metric line is only registered, not shown as content.
			while ((aLine=reader.readLine())!=null) {
				// Skip lines that are just spaces
				aLine = aLine.trim();
				if (aLine.length()==0) {
					continue;
				}
				// See if part of the line is a hidden metric specification
				if (aLine.startsWith("<-")) {
					// Collect the metric names up to the closing ->
					String newMetrics = "";
					if (aLine.contains("->")) {
						newMetrics = aLine.substring(0,aLine.indexOf("->"));
					} else {
						// A multi-line metric list is read on to its closing line.
						newMetrics = aLine + readUntilEnd(reader);
					}
					processAdditional(fileName, newMetrics);
					continue;
				}
				if (aLine.startsWith("----")) {
					top.add(new HTMLString().hline());
					continue;
				} else {
					HTMLPage newLine = processLine(aLine);
					top.add(newLine);
				}
			}
			reader.close();
			// Stored under the file name so getAdditionalMetrics can find the metrics by matching
			// the same page object.
			htmlPageTemplates.put(fileName,top);
			return top;
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	/* ***********************************************************************************
	 * Utility to find the configuration file with the expected name.
	 * It looks through all registered extensions for a resource with that name.
	 */
	private static BufferedReader findPage(String filePath) {
		IConfigurationElement[] configs = 
			Platform.getExtensionRegistry().getConfigurationElementsFor("com.allenex.model.meta.resources");
		// Configurations are tried in reverse extension order, and the first one that supplies the
		// file wins.
		Arrays.sort(configs,new ExtensionOrderComparatorReverse());
		
		for (int i=0; i<configs.length; i++) {
			IConfigurationElement config = configs[i];
			if ((config.getAttribute("name")).equals("details_container")) {
				try {
					String contributor =
						config.getDeclaringExtension().getContributor().getName();
					// Take the first extension that provides the resource
					ConfigFile configFile = new ConfigFile();
					String location = config.getAttribute("location");
					BufferedReader reader = 
						configFile.getPluginResource(contributor, location+filePath);
					if (reader!=null) {
						return reader;
					}

				} catch (InvalidRegistryObjectException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/********************************************************************************
	 * Interpret a line like
	 * <- McCabeCyclomatic, Purity, TightClassCohesion, NPATHComplexity->
	 * and make metrics available as hidden metrics for templates
	 */
	private static void processAdditional(String tplFileName, String aLine) {
		// Names are split on commas and trimmed; a later list for the same file replaces the
		// earlier one.
		String pieces = aLine.replace("<-","").replace("->","").trim();
		String[] splitPieces = pieces.split(",");
		
		List<String> possibleMetricNames = new ArrayList<String>();
		for (String s:splitPieces) {
			possibleMetricNames.add(s.trim());
		}
		additionalMetrics.put(tplFileName,possibleMetricNames);
	}

	private static String readUntilEnd(BufferedReader reader) {
		String rtn = "";
		try {
			String newLine;
			while ((newLine=reader.readLine())!=null) {
				if (newLine.contains("->")) {
					String reduced = newLine.substring(0, newLine.indexOf("->"));
					rtn = rtn + reduced;
					break;
				}
				rtn = rtn + newLine;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rtn;
	}
	
	/***********************************************************
	 * Get the (optional) metrics specified as additional metrics
	 * for this entity
	 */
	public static List<String> getAdditionalMetrics(String prefix, String tpl) {
		// The template is loaded first so its metric list is registered; a null page matches no
		// entry, and an empty list comes back.
		HTMLPage hp = HTMLPage.loadPageTemplate(prefix,tpl);
		String key=null;
		for (String file : htmlPageTemplates.keySet()) {
			HTMLPage tryKey = htmlPageTemplates.get(file);
			if (tryKey.equals(hp)) {
				key = file;
				break;
			}
		}
		List<String> metricNames = additionalMetrics.get(key);
		if (metricNames==null) {
			return new ArrayList<String>();
		}
		return metricNames;
	}
	
	protected HTMLPage() {
		parentPage = null;
	}
	
	/*********************************************************
	 * True if this page has no parent page
	 */
	public boolean isTopPage() {
		if (parentPage==null) {
			return true;
		}
		return false;
	}
	
	protected abstract HTMLString content(AbstractEntityInterface entity, ILinkVisitor linkVisitor);
	public abstract HTMLString render(AbstractEntityInterface entity, ILinkVisitor linkVisitor);
	
	/****************************************************************
	 * The width of this page
	 * Horizontal pages return the sum of the widths of the contained pages
	 */
	abstract protected int widthOffset();

	protected boolean needsWidth() {
		return isTopPage();
	}

	protected void setParentPage(CompositeHTMLPage parent) {
		parentPage = parent;
	}
	
	/****************************************************************
	 * Utility method to reset the cache of pages after an extension
	 * that might impact the pages is loaded into the tool
	 */
	public static void cleanCachedPages() {
		// Replaces both maps together so that templates and their metric lists stay consistent.
		HTMLPage.htmlPageTemplates = new HashMap<String,HTMLPage>();
		HTMLPage.additionalMetrics = new HashMap<String,List<String>>();		
	}
	
}
