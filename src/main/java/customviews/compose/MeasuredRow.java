/*
 * Holds a list of Placeables with a width and height that can change after construction; equality,
 * hashing and toString cover all three values.
 */
package customviews.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class MeasuredRow {
private final List<androidx.compose.ui.layout.Placeable> items;
private int width;
private int height;
/**
 * The list is stored as given, not copied, and getItems returns that same list.
 */
public MeasuredRow(List<androidx.compose.ui.layout.Placeable> items, int width, int height) {
Intrinsics.checkNotNullParameter(items, "items");
this.items = items;
this.width = width;
this.height = height;
}

public final int getHeight() {
return this.height;
}

public final List<androidx.compose.ui.layout.Placeable> getItems() {
return this.items;
}

public final int getWidth() {
return this.width;
}

public final void setHeight(int height) {
this.height = height;
}

public final void setWidth(int width) {
this.width = width;
}

public boolean equals(Object other) {
if (this == other) {
return true;
}
if (!(other instanceof MeasuredRow)) {
return false;
}
if (!Intrinsics.areEqual(this.items, ((MeasuredRow) other).items)) {
return false;
}
if (this.width != ((MeasuredRow) other).width) {
return false;
}
if (this.height != ((MeasuredRow) other).height) {
return false;
}
return true;
}

/**
 * Computed as (items.hashCode() * 31 + width) * 31 + height, so setWidth or setHeight change the
 * hash and a hashed collection holding the row no longer finds it.
 */
public int hashCode() {
int result = this.items.hashCode();
result = result * 31 + Integer.hashCode(this.width);
result = result * 31 + Integer.hashCode(this.height);
return result;
}

public String toString() {
return new StringBuilder().append("MeasuredRow(items=").append(this.items).append(", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
}
}
