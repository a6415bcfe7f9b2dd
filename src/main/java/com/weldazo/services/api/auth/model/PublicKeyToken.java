package com.weldazo.services.api.auth.model;

/**
 * Reply of the vector-maps public key request; the app reads none of its fields.
 */
public class PublicKeyToken {
}
