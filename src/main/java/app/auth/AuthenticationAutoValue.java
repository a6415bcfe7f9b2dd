/*
 * Concrete Authentication that holds one base URL; equality, hashing and the string form all
 * depend on that URL alone. Its nested builder only adds a public mutable baseUrl field, which the
 * parent builder reads and checks before calling the constructor.
 */
package app.auth;

public final class AuthenticationAutoValue extends Authentication {
  public final String url;

  public AuthenticationAutoValue(String url) {
    this.url = url;
  }

  /**
   * @return String url
   */
  @Override
  public String baseUrl() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Authentication) {
      Authentication that = (Authentication) o;
      // Any Authentication with an equal baseUrl() counts as equal, whatever its subclass; a null
      // url here throws.
      return (this.url.equals(that.baseUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "GalviVioAuthentication{"
      + "baseUrl=" + url
      + "}";
  }

  /**
   * Auto generated builder for Authentication.
   */
  public static final class AuthenticationConfigBuilder extends AuthenticationBuilder {
    public String baseUrl;
  }
}
