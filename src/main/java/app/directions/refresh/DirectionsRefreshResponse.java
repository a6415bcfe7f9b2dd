/*
 * Holds the result of a route refresh: a required code, an optional message and an optional route.
 * Accessors, text form, equality and hash are all built from those three fields. Equality accepts
 * any DirectionsRefreshResult and reads the other side through its accessors.
 */
package app.directions.refresh;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import app.util2.AppUtils;

public abstract class DirectionsRefreshResponse extends DirectionsRefreshResult {
    public final String code;
    public final String message;
    public final DirectionsRoute route;

    public DirectionsRefreshResponse(String code, String message, DirectionsRoute route) {
        // The code must be present, because equals and hashCode call methods on it without a null
        // check.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.message = message;
        this.route = route;
    }

    @Override
    public String code() {
        return this.code;
    }

    @Override
    public String message() {
        return this.message;
    }

    @Override
    public DirectionsRoute getRoute() {
        return this.route;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilder("DirectionsRefreshResponse{code=");
        sb.append(code);
        sb.append(", message=");
        sb.append(message);
        sb.append(", route=");
        sb.append(route);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof DirectionsRefreshResult) {
            DirectionsRefreshResult that = (DirectionsRefreshResult) object;
            // The message and route are compared null-safely, so two nulls count as equal.
            return this.code.equals(that.code()) && (this.message == null ? that.message() == null : this.message.equals(that.message())) && (this.route == null ? that.getRoute() == null : this.route.equals(that.getRoute()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with the multiplier 1000003, and a null message or route adds 0.
        return ((((this.code.hashCode() ^ 1000003) * 1000003) ^ (this.message == null ? 0 : this.message.hashCode())) * 1000003) ^ (this.route == null ? 0 : this.route.hashCode());
    }
}
