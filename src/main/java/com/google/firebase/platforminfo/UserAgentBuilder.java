/*
 * Builds a user-agent string of "name/version" pairs separated by spaces. Its own versions are
 * formatted once in the constructor. Each getUserAgent call also reads the registry holder, whose
 * value must be a HashSet of LibraryVersion, under that set's lock and appends what it finds. The
 * shared TaggedHolder.getInstance() holder has this form.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Builds a user agent from versions. */
public final class UserAgentBuilder {

  public final String userAgent;
  public final TaggedHolder registry;

  public UserAgentBuilder(Set<LibraryVersion> selfVersions, TaggedHolder registry) {
    // Formatted once here, so changes to selfVersions after construction are not seen.
    this.userAgent = formatLibraryVersions(selfVersions);
    this.registry = registry;
  }

  /**
   * Pairs appear in the set's iteration order, with a space only between them: {a/1, b/2} gives
   * "a/1 b/2", and an empty set gives "".
   */
  public static String formatLibraryVersions(Set<LibraryVersion> versions) {
    StringBuilder userAgent = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      userAgent.append(version.libraryName);
      userAgent.append('/');
      userAgent.append(version.version);
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  /** Retrieves a user agent header */
  public final String getUserAgent() {
    String userAgent = this.userAgent;
    TaggedHolder registry = this.registry;
    Set<LibraryVersion> libVersions;
    // This first locked read only decides whether the registry has anything to append.
    synchronized ((HashSet) registry.value) {
      libVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.value);
    }
    if (libVersions.isEmpty()) {
      // With an empty registry only the fixed part is returned, with no trailing space.
      return userAgent;
    } else {
      Set<LibraryVersion> registeredVersions;
      String formattedVersions;
      // Formatting runs inside the lock because the unmodifiable wrapper still iterates the live
      // HashSet.
      synchronized ((HashSet) registry.value) {
        registeredVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.value);
        formattedVersions = formatLibraryVersions(registeredVersions);
      }
      // For example "x/1" and a registry holding y/2 give "x/1 y/2".
      return userAgent + ' ' + formattedVersions;
    }
  }
}
