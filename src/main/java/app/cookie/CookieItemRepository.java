/*
 * Keeps a persisted set of cookie items in SharedPreferences under "cookie_item_repository_data".
 * The constructor loads and parses the stored JSON once into a CookieItemData. Later calls change
 * that one in-memory set, and each change writes the whole set back through persist. Callers that
 * touch data.items directly lock the repository first, then the item set, in that order.
 */
package app.cookie;

import kotlin.collections.CollectionsKt;

import content.viewmodel.CookieParser;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.JsonHelper;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import logging.Logger;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CookieItemRepository {
    /**
     * Final and shared, so clearing or adding changes this object in place and every holder of the
     * repository sees it.
     */
    public final CookieItemData data;
    /**
     * Invoked on every persist, so the preferences object is fetched anew each time, not cached.
     */
    public final ProviderFactory preferencesProvider;

    public CookieItemRepository(ProviderFactory providerFactory) {
        this.preferencesProvider = providerFactory;
        SharedPreferences sharedPreferences = (SharedPreferences) providerFactory.invoke();
        // A missing key gives null, which skips parsing and leaves an empty data object.
        String string = sharedPreferences.getString("cookie_item_repository_data", null);
        CookieItemData cookieItemData = null;
        if (string != null) {
            try {
                ArrayList arrayList = JsonHelper.parseAndMapList(string, new CookieParser(1));
                // LinkedHashSet keeps stored order and drops items equal, by CookieItem's equals,
                // to an earlier one.
                LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
                cookieItemData = new CookieItemData(linkedHashSet);
            } catch (Throwable th) {
                Logger.INSTANCE.log(th, "Error creating CookieItemData from JSON");
            }
        }
        this.data = cookieItemData == null ? new CookieItemData() : cookieItemData;
    }

    /**
     * Lock order is repository, then item set, the same order CookieStore2.groupByUrl uses;
     * persist runs while the repository lock is still held.
     */
    public final synchronized void addCookieItem(CookieItem cookieItem) {
        CookieItemData data = this.data;
        data.getClass();
        synchronized (data.items) {
            data.items.add(cookieItem);
            Unit unit = Unit.INSTANCE;
        }
        persist();
    }

    public final void persist() {
        try {
            SharedPreferences.Editor editorEdit = ((SharedPreferences) this.preferencesProvider.invoke()).edit();
            Iterable iterable = (Iterable) this.data.items;
            ObjectMapper objectMapper = new ObjectMapper();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CookieItem cookieItem : (Iterable<CookieItem>) iterable) {
                ObjectMapper itemMapper = new ObjectMapper();
                ObjectNode node = itemMapper.createObjectNode();
                // Each item becomes a three-field object, e.g.
                // {"domainAndPath":"example.com/","name":"sid","setCookieHeader":"sid=1; Path=/"},
                // serialized to a string.
                node.put("domainAndPath", cookieItem.domainAndPath);
                node.put("name", cookieItem.name);
                node.put("setCookieHeader", cookieItem.setCookieHeader);
                arrayList.add(itemMapper.writeValueAsString(node));
            }
            // The outer array therefore holds JSON strings, not nested objects.
            String string = objectMapper.writeValueAsString(arrayList);
            Intrinsics.checkNotNullExpressionValue(string, "writeValueAsString(...)");
            editorEdit.putString("cookie_item_repository_data", string);
            // apply writes asynchronously, so persist may return before the data reaches disk.
            editorEdit.apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
