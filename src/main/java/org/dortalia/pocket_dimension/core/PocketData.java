/*
 * Holds an immutable, optional pocket id and owner name. It converts to and from a string-keyed
 * map, which is the form PocketItem uses to move these fields to and from stack custom data.
 */
package org.dortalia.pocket_dimension.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Pure data container for Pocket items. Independent of Minecraft-specific NBT classes.
 */
public class PocketData {
	/**
	 * These key strings double as the custom-data tag names in PocketItem.
	 */
	public static final String KEY_POCKET_ID = "pocket_id";
	public static final String KEY_OWNER_NAME = "owner_name";

	private final String pocketId;
	private final String ownerName;

	public PocketData(String pocketId, String ownerName) {
		this.pocketId = pocketId;
		this.ownerName = ownerName;
	}

	public Optional<String> getPocketId() {
		return Optional.ofNullable(pocketId);
	}

	public Optional<String> getOwnerName() {
		return Optional.ofNullable(ownerName);
	}

	/**
	 * Converts this PocketData into a generic Map.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		// Null fields are left out, so fromMap(toMap()) gives back the same values.
		if (pocketId != null) map.put(KEY_POCKET_ID, pocketId);
		if (ownerName != null) map.put(KEY_OWNER_NAME, ownerName);
		return map;
	}

	/**
	 * Builds PocketData from a generic Map.
	 */
	public static PocketData fromMap(Map<String, Object> map) {
		// A null map gives data with both fields empty.
		if (map == null) return new PocketData(null, null);
		String pId = null;
		Object pIdObj = map.get(KEY_POCKET_ID);
		// toString lets values that are not strings through, so an Integer 5 becomes the id "5".
		if (pIdObj != null) pId = pIdObj.toString();
		String ownName = null;
		Object ownNameObj = map.get(KEY_OWNER_NAME);
		if (ownNameObj != null) ownName = ownNameObj.toString();
		return new PocketData(pId, ownName);
	}
}
