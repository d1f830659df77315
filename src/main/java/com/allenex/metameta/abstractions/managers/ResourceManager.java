/*
 * Keeps one shared ResourceManager in a static field for translating words through a registered
 * synonym dictionary, along with static registries for link actions and the page width.
 * newInstance always replaces the shared instance, while createNewinstance builds one only when
 * none exists; instance returns whatever is stored, which is null before either is called. The
 * translation methods need registerSynonymDict to have been called first. Link actions come from a
 * factory that may be set, and are stored in a map keyed by their decoded address.
 */
package com.allenex.metameta.abstractions.managers;

import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.utils.dictionaries.ISynonymDict;
import com.allenex.metameta.utils.links.AbstractLinkAction;
import com.allenex.metameta.utils.links.ILinkActionFactory;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

public class ResourceManager {
    private static ResourceManager resourceManager;
    private ISynonymDict synonymDictionary;
    private static HashMap<String, AbstractLinkAction> linksMap = new HashMap<>();
    private static int pageWidth = 1200;
    public static ILinkActionFactory linkActionsFactory;

    /**
     * Restores the default of 1200, and no method in this class sets any other value.
     */
    public static void resetPageWidth() {
        pageWidth = 1200;
    }
    /**
     * References taken before this call keep pointing at the replaced instance.
     */
    public static ResourceManager newInstance(final Languages languages) {
        resourceManager = new ResourceManager(languages);
        return resourceManager;
    }

    /**
     * When an instance already exists it is returned unchanged and the languages argument has no
     * effect.
     */
    public static ResourceManager createNewinstance(final Languages languages) {
        if (resourceManager == null) {
            resourceManager = new ResourceManager(languages);
        }
        return resourceManager;
    }

    public static ResourceManager instance() {
        return resourceManager;
    }

    private ResourceManager(final Languages languages) {
    }

    /**
     * Returns null until linkActionsFactory has been assigned.
     */
    public static AbstractLinkAction getLinkAction(final LinkActionTypes linkType, final Object... params) {
        if (linkActionsFactory != null) {
            return linkActionsFactory.createLinkAction(linkType, params);
        } else {
            return null;
        }
    }


    /**
     * The map is static, so this clears links registered through every instance.
     */
    public static void clearLinksMap() {
        linksMap.clear();
    }

    public void registerSynonymDict(final ISynonymDict dict) {
        synonymDictionary = dict;
    }

    public String translateWord(final String aWord) {
        return synonymDictionary.getSynonym(aWord);
    }

    public String translateWord(final List<String> words) {
        return synonymDictionary.getMixed(words);
    }

    public List<String> getEntityTypes() {
        return synonymDictionary.getEntityTypes();
    }
    public static void registerLink(final AbstractLinkAction aLinkAction) {
        try {
            // The address is URL-decoded as UTF-8 and stored under both its lower-cased and its
            // original form, so "Foo%20Bar" is found under "foo bar" and under "Foo Bar".
            String actionKey = URLDecoder.decode(aLinkAction.getAddress().toString(), "UTF-8");
            linksMap.put(actionKey.toLowerCase(), aLinkAction);
            linksMap.put(actionKey, aLinkAction);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup uses the exact key with no decoding or case folding, so callers must pass the
     * decoded address either as registered or in lower case.
     */
    public static AbstractLinkAction getLinkForAddress(final String anAddress) {
        return linksMap.get(anAddress);
    }

    public static int getPageWidth() {
        return pageWidth;
    }

}
