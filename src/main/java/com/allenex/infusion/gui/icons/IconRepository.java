/*
 * Lazily creates one shared IconRepository whose public repository field holds an IIconRepository;
 * the one installed here stores nothing, returning 0 from putIcon and null from getIcon, and clear
 * does nothing.
 */
package com.allenex.infusion.gui.icons;

public final class IconRepository {

	public IIconRepository repository;

	private static IconRepository instance = null;

	private IconRepository() {
         
	}

	public static IconRepository getInstance() {
		if (instance == null) {
			instance = new IconRepository();
			instance.repository = new IIconRepository() {

				@Override
				public int putIcon(Object o) {
					return 0;
				}

				@Override
				public Object getIcon(int i) {
					return null;
				}

				@Override
				public void clear() {
					
				}

				private static final long serialVersionUID = 5953844642406091057L;
				
			};
		}
		return instance;
	}
}
