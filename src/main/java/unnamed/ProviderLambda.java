package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import y.a.a.a.v0.b.g0_2;
import y.a.a.a.v0.b.m0;

/**
 * Zero-argument function returning the stored value; value must be an m0 or the cast fails when
 * invoked.
 */
public final  class ProviderLambda extends Lambda implements Function0<g0_2>  {
    public final int mode;
    public final Object value;

    public ProviderLambda(int mode, Object value)  {
        super(0);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final g0_2 invoke()  {
        switch (mode)  {
            // Modes 0 and 1 return the same value; any other mode throws.
            case 0:
            return (m0) value;
            case 1:
            return (m0) value;
            default:
            throw null;

        }
    }

}
