/*
 * Pairs each request category constant with a display string in type. That string can differ from
 * the constant name: Doors holds Doors/Locks and Lights holds Lighting. Lookups by text must
 * therefore compare type, not name.
 */
package com.elsavo.experience.utils.enums

enum class REQUEST_TYPES(val type:String) {
    AccessCard("Access Cards"),
    Amenity("Amenity"),
    CeilingTiles("Ceiling Tiles"),
    Cleaning("Cleaning"),
    Doors("Doors/Locks"),
    Electrical("Electrical"),
    Elevator("Elevator/Escalator"),
    Fire("Fire Life & Safety"),
    HVAC("HVAC"),
    Leasing("Leasing"),
    Lights("Lighting"),
    Miscellaneous("Miscellaneous"),
    Odor("Odor"),
    Painting("Painting"),
    Parking("Parking"),
    PestControl("Pest Control"),
    Plumbing("Plumbing"),
    Signage("Signage"),
    Water("Water/Leak"),
    WoodService("Wood Service"),
    Other("Other")
}
