/*
 * Lists the link kinds together with the lowercase strings that name them, and parses a string
 * back to a kind without regard to case.
 */
package com.estimote.sdk.link;

public enum LinkType {

  URI("uri"),
  ANDROID_PACKAGE("android_package"),
  UNKNOWN("unknown");

  private String value;

  LinkType(String value) {
    this.value = value;
  }

  /**
   * Scans the three constants in order. A null string throws NullPointerException with a message,
   * and any unmatched string, e.g. "url", returns UNKNOWN.
   */
  public static LinkType fromValue(final String recordString) {
    java.util.Objects.requireNonNull(recordString, "recordString == null");
    for (LinkType linkContentType : LinkType.values()) {
      if (recordString.equalsIgnoreCase(linkContentType.value)) {
        return linkContentType;
      }
    }
    return LinkType.UNKNOWN;
  }

  /**
   * Returns the lowercase name, so fromValue(x.toString()) gives back x for every constant.
   */
  @Override
  public final String toString() {
    return value;
  }

}
