/*
 * Immutable holder for three optional walking preferences: speed, walkway bias and alley bias. Any
 * of them may be null. They are exposed through the BaseWalkingOptions getters, which are
 * annotated with snake_case serialized names. Equality, hashing and the string form cover exactly
 * these three values, and null is treated as a value of its own.
 */
package app.routing;

import com.google.gson.annotations.SerializedName;

public abstract class WalkingOptions extends BaseWalkingOptions {

  public final Double walkingSpeed;
  public final Double walkwayBias;
  public final Double alleyBias;

  public WalkingOptions(Double walkingSpeed, Double walkwayBias, Double alleyBias) {
    this.walkingSpeed = walkingSpeed;
    this.walkwayBias = walkwayBias;
    this.alleyBias = alleyBias;
  }

  @SerializedName("alley_bias")
  @Override
  public Double getAlleyBias() {
    return alleyBias;
  }

  @SerializedName("walking_speed")
  @Override
  public Double getWalkingSpeed() {
    return walkingSpeed;
  }

  @SerializedName("walkway_bias")
  @Override
  public Double getWalkwayBias() {
    return walkwayBias;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BaseWalkingOptions, not only this class, and compares through its getters, so
    // two nulls in the same slot count as equal.
    if (o instanceof BaseWalkingOptions) {
      BaseWalkingOptions that = (BaseWalkingOptions) o;
      return (this.walkingSpeed == null ? that.getWalkingSpeed() == null
              : this.walkingSpeed.equals(that.getWalkingSpeed()))
          && (this.walkwayBias == null ? that.getWalkwayBias() == null
              : this.walkwayBias.equals(that.getWalkwayBias()))
          && (this.alleyBias == null ? that.getAlleyBias() == null
              : this.alleyBias.equals(that.getAlleyBias()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null giving
    // 0. Field order therefore changes the result, and the value wraps on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (walkingSpeed == null) ? 0 : walkingSpeed.hashCode();
    h$ *= 1000003;
    h$ ^= (walkwayBias == null) ? 0 : walkwayBias.hashCode();
    h$ *= 1000003;
    h$ ^= (alleyBias == null) ? 0 : alleyBias.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "WalkingOptions{"
      + "walkingSpeed=" + walkingSpeed + ", "
      + "walkwayBias=" + walkwayBias + ", "
      + "alleyBias=" + alleyBias
      + "}";
  }
}
