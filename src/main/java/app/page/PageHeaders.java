/*
 * Holds the per-page settings that a server sends as X-Kurogo-* HTTP response headers. fromHeaders
 * reads them from a header map, taking the first value of each and turning two of them into
 * booleans, and cachePage stores the result in a static map keyed by the URL fragment of the
 * loaded page. The object can be sent through an Android Parcel; writeToParcel and CREATOR must
 * write and read the fields in exactly the same order. equals and hashCode cover all thirteen
 * fields, so two header sets are equal only when every value matches.
 */
package app.page;

import okhttp3.Response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import logging.Logger;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public final class PageHeaders implements Parcelable
{
    public static final Creator<PageHeaders> CREATOR = new Creator<>()
    {
        // Reads in the same order writeToParcel writes: eleven strings, then two flag bytes. Any
        // reordering on one side shifts every later field.
        public PageHeaders createFromParcel(final Parcel in)
        {
            final PageHeaders pageHeaders = new PageHeaders(0);
            pageHeaders.pageTitle = in.readString();
            pageHeaders.device = in.readString();
            pageHeaders.version = in.readString();
            pageHeaders.module = in.readString();
            pageHeaders.command = in.readString();
            pageHeaders.navigationGroup = in.readString();
            pageHeaders.stateHash = in.readString();
            pageHeaders.navigationMenuHash = in.readString();
            pageHeaders.userMenuHash = in.readString();
            pageHeaders.siteConfigHash = in.readString();
            pageHeaders.unreadMessageCount = in.readString();
            // Flags travel as bytes, and any non-zero byte reads as true.
            pageHeaders.pullToRefresh = in.readByte() != 0;
            pageHeaders.refreshOnReturn = in.readByte() != 0;
            return pageHeaders;
        }

        public PageHeaders[] newArray(final int size)
        {
            return new PageHeaders[size];
        }
    };

    /**
     * Keyed by URL fragment, so a later page with the same fragment replaces the earlier entry.
     */
    public static final HashMap<String, PageHeaders> cache = new HashMap<>();

    public volatile String pageTitle;

    public volatile String command;

    public volatile String module;

    public volatile String stateHash;

    public volatile String device;

    public volatile String version;

    public volatile String navigationMenuHash;

    public volatile String userMenuHash;

    public volatile String siteConfigHash;

    public volatile String navigationGroup;

    public volatile String unreadMessageCount;

    public volatile boolean pullToRefresh;

    public volatile boolean refreshOnReturn;

    public PageHeaders()
    {
    }

    /**
     * Looks only at the first value, and only the exact, case-sensitive strings "1" and "true"
     * count; "TRUE", "yes" or a missing header all give false.
     */
    public static boolean readFlag(final String name, final TreeMap<String, List<String>> headers)
    {
        boolean flag = false;
        final List<String> l1 = headers.get(name);
        if (l1 != null && l1.size() > 0)
        {
            final String v = l1.get(0);
            if (v.equals("1") || v.equals("true"))
            {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Each header is looked up by name in the map as given, so matching of name case depends on
     * the map's comparator. Absent headers leave strings null and flags false.
     */
    public static PageHeaders fromHeaders(final TreeMap<String, List<String>> headers)
    {
        final PageHeaders options = new PageHeaders();
        // The title arrives percent-encoded and is decoded, so "Course%20List" becomes "Course
        // List".
        options.pageTitle = headers.containsKey("X-Kurogo-Page-Title") ? Uri.decode(readHeader("X-Kurogo-Page-Title", headers)) : null;
        options.device = readHeader("X-Kurogo-Device", headers);
        options.version = readHeader("X-Kurogo-Version", headers);
        options.module = readHeader("X-Kurogo-Page-Module", headers);
        options.command = readHeader("X-Kurogo-Page-Command", headers);
        options.navigationGroup = readHeader("X-Kurogo-Page-NavigationGroup", headers);
        options.stateHash = readHeader("X-Kurogo-Page-StateHash", headers);
        options.navigationMenuHash = readHeader("X-Kurogo-Page-NavigationMenuAPIHash", headers);
        options.userMenuHash = readHeader("X-Kurogo-Page-UserMenuAPIHash", headers);
        options.siteConfigHash = readHeader("X-Kurogo-Page-SiteConfigAPIHash", headers);
        options.unreadMessageCount = readHeader("X-Kurogo-Page-UnreadMessageCount", headers);
        // A missing header and a header that is present but not "1"/"true" both give false.
        options.pullToRefresh = (headers.containsKey("X-Kurogo-Page-PullToRefresh") && readFlag("X-Kurogo-Page-PullToRefresh", headers));
        options.refreshOnReturn = (headers.containsKey("X-Kurogo-Page-RefreshOnReturn") && readFlag("X-Kurogo-Page-RefreshOnReturn", headers));
        return options;
    }

    public static void cachePage(final Response response, final String requestedUrl)
    {
        // Headers are parsed before the URL is known, so a page whose URL cannot be built is
        // parsed but not cached.
        final PageHeaders options = fromHeaders((TreeMap<String, List<String>>) response.headers().toMultimap());
        // Key by the URL that was actually loaded, falling back to the requested one
        RenviTro url = RenviTroCreator.INSTANCE.create(response.request().url().toString());
        if (url == null)
        {
            url = RenviTroCreator.INSTANCE.create(requestedUrl);
        }
        if (url != null)
        {
            // Only the fragment is used as the key, so URLs that differ elsewhere but share a
            // fragment share one entry.
            cache.put(url.getFragment(), options);
            Logger.INSTANCE.log("Set options in cache for URL: " + url.getFragment(), new Object[0]);
        }
    }

    /**
     * Returns the first value for the name, or null when the name is absent or its list is empty;
     * further values are ignored.
     */
    public static String readHeader(final String name, final TreeMap<String, List<String>> headers)
    {
        String value = null;
        final List<String> l1 = headers.get(name);
        if (l1 != null && l1.size() > 0)
        {
            value = l1.get(0);
        }
        return value;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o != null && PageHeaders.class == o.getClass())
        {
            final PageHeaders that = (PageHeaders) o;
            return this.pullToRefresh == that.pullToRefresh && this.refreshOnReturn == that.refreshOnReturn && Objects.equals(
                    this.pageTitle,
                    that.pageTitle
            ) && Objects.equals(this.stateHash, that.stateHash) && Objects.equals(this.device, that.device) && Objects.equals(
                    this.version,
                    that.version
            ) && Objects.equals(this.module, that.module) && Objects.equals(this.command, that.command) && Objects.equals(
                    this.navigationMenuHash,
                    that.navigationMenuHash
            ) && Objects.equals(this.userMenuHash, that.userMenuHash) && Objects.equals(
                    this.siteConfigHash,
                    that.siteConfigHash
            ) && Objects.equals(this.navigationGroup, that.navigationGroup) && Objects.equals(
                    this.unreadMessageCount,
                    that.unreadMessageCount
            );
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same thirteen fields equals compares, so equal objects always give equal
        // hashes.
        return Objects.hash(
                this.pageTitle,
                this.stateHash,
                this.device,
                this.version,
                this.module,
                this.command,
                this.navigationMenuHash,
                this.userMenuHash,
                this.siteConfigHash,
                this.navigationGroup,
                this.unreadMessageCount,
                this.pullToRefresh,
                this.refreshOnReturn
        );
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i)
    {
        parcel.writeString(this.pageTitle);
        parcel.writeString(this.device);
        parcel.writeString(this.version);
        parcel.writeString(this.module);
        parcel.writeString(this.command);
        parcel.writeString(this.navigationGroup);
        parcel.writeString(this.stateHash);
        parcel.writeString(this.navigationMenuHash);
        parcel.writeString(this.userMenuHash);
        parcel.writeString(this.siteConfigHash);
        parcel.writeString(this.unreadMessageCount);
        // Booleans are written as 1 or 0 because the reader turns a byte back into a boolean.
        parcel.writeByte((byte) (this.pullToRefresh ? 1 : 0));
        parcel.writeByte((byte) (this.refreshOnReturn ? 1 : 0));
    }

    /**
     * Does the same as the no-argument constructor; CREATOR uses it before filling every field
     * from the parcel.
     */
    public PageHeaders(final int ignored)
    {
    }
}
