package app.data;

/**
 * What SessionState.session holds while an MPIN session screen is open: the biometric prompt it
 * started.
 */
public interface SessionData {
}
