/*
 * Models files and folders as a tree of absolute paths, each element linked to its parent folder,
 * its child list and its owning Subsystem. Paths are shown relative to a root prefix. The static
 * init sets that prefix from the directory components shared by a list of files. An element built
 * with hasRootPath true copies the prefix at construction, so init must run before such elements
 * are created, and later init calls leave them unchanged; other elements follow the current static
 * value.
 */
package com.allenex.infusion.wizard.subsystems;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FolderElement implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every instance; written only by init and read by getRootPath for elements without
	 * a saved prefix.
	 */
	public static String rootPath = ""; 
	
	private String fileName;
	private Subsystem containerSubsystem;
	private FolderElement containerFolder;
	private List<FolderElement> containedFiles = new ArrayList<FolderElement>();
	/**
	 * Stays null unless the constructor was asked to keep a root, which pins this element's
	 * relative path.
	 */
	private String savedRootPath;
	
	public FolderElement(String fileName, boolean hasRootPath)
	{
		super();
		this.fileName = fileName;
		this.containerSubsystem = null;
		if (hasRootPath)
		{
			savedRootPath = rootPath;
		}
	}
	
	public String getDisplayName()
	{
		String result = getRelativePath();
		// The root itself gives an empty relative path, shown as ".".
		if (result.equals(""))
		{
			result = ".";
		}
		return result;
	}

	public String getRelativePath()
	{
		// Assumes fileName starts with the root: root "/a/b" and fileName "/a/b/c.txt" give
		// "/c.txt", then "c.txt"; a fileName shorter than the root makes substring throw.
		String result = fileName.substring(getRootPath().length());
		if (getRootPath().length() > 0) {
			if (result.startsWith(File.separator)) {
				result = result.substring(1);
			}
		}
		return result;
	}
	
	public String getRootPath()
	{
		if (savedRootPath != null) {
			return savedRootPath;
		} else {
			return rootPath;
		}
	}
	
	public String getAbsolutePath()
	{
		return fileName;
	}
	
	public Subsystem getContainerSubsystem() 
	{
		return containerSubsystem;
	}

	public void setContainerSubsystem(Subsystem containerSubsystem) {
		this.containerSubsystem = containerSubsystem;
	}
	
	public FolderElement getContainerFolder()
	{
		return containerFolder;
	}
	
	public void setContainerFolder(FolderElement container)
	{
		this.containerFolder = container;
		// Links both sides; calling it twice with the same parent adds this element to the child
		// list twice, and a null container throws NullPointerException.
		container.containedFiles.add(this);
	}
	
	public List<FolderElement> getContainedFiles()
	{
		return containedFiles;
	}
	
	public void addContainedFile(FolderElement el)
	{
		containedFiles.add(el);
		// Parent-side counterpart of setContainerFolder; el stays in any earlier parent's child
		// list.
		el.containerFolder = this;
	}
	
	// Sets rootPath to the directory prefix shared by all given files.
	public static void init(List<File> filesystem)
	{ 
		if (filesystem != null)
		{
			if (filesystem.size() == 1)
			{
				// With one file the root is that file's own path, so its relative path is empty
				// and displays as ".".
				rootPath = filesystem.get(0).getPath();
			}
			else if (filesystem.size() > 1)
			{
				String prefix = "";
				boolean allTerminated = true;
				int index = 0;
				while (allTerminated)
				{
					String firstPath = filesystem.get(0).getPath();
					String token = File.separator;
					// String.split takes a regular expression, so a backslash separator must be
					// escaped.
					if (token.equals("\\"))
					{
						token = "\\\\";
					}
					// Example: "/x/y/a" and "/x/y/b" split into "", "x", "y", then "a" or "b";
					// indexes 0 to 2 match, giving prefix "/x/y/", and index 3 differs and stops
					// the loop.
					String[] path = firstPath.split(token);
					String element = "";
					if (path.length > index)
					{
						element = path[index];
						for (int i=1; i<filesystem.size(); i++)
						{
							String[] otherPath = filesystem.get(i).getPath().split(token);
							if (otherPath.length > index)
							{
								if (!element.equals(otherPath[index])) {
									allTerminated = false;
								}
							} else {
								allTerminated = false;
							}
						}
						if (allTerminated)
						{
							prefix += element + File.separator;
						}
					}
					index++;
					// Also stops once the first path runs out of components.
					if (index >= path.length)
					{
						allTerminated = false;
					}
				}
				rootPath = prefix;
			}
			// Trims the trailing separator ("/x/y/" becomes "/x/y"), so getRelativePath removes
			// the separator from the front of the remainder.
			if (rootPath.endsWith(File.separator)) {
				rootPath = rootPath.substring(0, rootPath.length()-1);
			}
		}
	}
	
	public static int findCommonSubstring(List<String> strings)
	{ 
		int index = 0; 
		if (strings.size() > 0)
		{ 
			boolean allTerminated = true;
			String firstString = strings.get(0);
			while(allTerminated && firstString.length() > index)
			{
				char c = firstString.charAt(index);
				for (String s : strings)
				{
					if (s.length() <= index) 
					{
						allTerminated = false;
					} 
					else if (s.charAt(index) != c) 
					{
						allTerminated = false; 
					}
				}
				if (allTerminated) index++;
			} 
		}
		// Returns the index of the last character shared by all strings: "abc" and "abd" give 1,
		// and no shared first character or an empty list gives -1.
		return index-1;
	}

}
