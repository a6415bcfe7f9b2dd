/*
 * A Kotlin zero-argument function whose invoke returns the value given at construction in modes 0
 * and 1, and throws NullPointerException for any other mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function returning the stored value.
 */
public final  class ProviderLambda extends Lambda<Object> implements Function0<Object>  {
    public final int mode;
    public final Object value;

    public ProviderLambda(int mode, Object value)  {
        // Tells Kotlin's Lambda base that the arity is zero.
        super(0);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke()  {
        switch (mode)  {
            case 0:
            return value;
            case 1:
            return value;
            default:
            throw null;

        }
    }

}
