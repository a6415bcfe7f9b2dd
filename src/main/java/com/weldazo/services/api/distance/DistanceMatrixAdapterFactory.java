package com.weldazo.services.api.distance;

import com.google.gson.TypeAdapterFactory;

/**
 * Factory to manage Gson adapters for {@link com.weldazo.services.api.distance.models.DistanceResponse} response model.
 * The gson-coded responses need this adapter
 * so that they are serialized to {@link com.weldazo.services.api.distance.models.DistanceResponse} models without errors.
 */
public abstract class DistanceMatrixAdapterFactory implements TypeAdapterFactory {
}
