/*
 * Concrete VectorKey that stores one base URL, which alone drives equality, hashing and the string
 * form. Equality accepts any VectorKey whose baseUrl() matches.
 */
package app.auth;

public final class VectorKeyAutoValue extends VectorKey {
  public final String url;

  public VectorKeyAutoValue(String url) {
    this.url = url;
  }

  @Override
  public String baseUrl() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VectorKey) {
      VectorKey that = (VectorKey) o;
      return (this.url.equals(that.baseUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The result is (1 * 1000003) XOR the URL's hash, so url must be non-null.
    h$ ^= this.url.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "GalviVioVectorKey{"
      + "baseUrl=" + url
      + "}";
  }
}
