/*
 * Holds one app-termination report: its identifier metadata and numeric id, plus a mutable attempt
 * count, reference, tag, storage Uri and a State loaded from that Uri. equals and hashCode rest
 * only on metadata and id, so two objects differing in state, attempts or Uri still compare equal.
 * loadState reads from whatever Uri was last set, so it depends on setUri having run before it.
 */
package termination;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.model.State;

import identity.Identifier;
import identity.Reportable;

import kotlin.jvm.internal.Intrinsics;

public final class Termination implements Reportable {

    private final Identifier metadata;
    private int attempts;
    private final long terminationId;
    private String reference;
    private final Reportable.Type type;

    private Uri uri;
    private State state;

    private String tag;

    public Termination(Identifier metadata, long id) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.metadata = metadata;
        this.terminationId = id;
        // Starts at one, so the first incrementAttempts call returns 2.
        attempts = 1;
        type = Reportable.Type.Termination;
    }

    @Override
    public Reportable.Type getType() {
        return type;
    }

    public final void clearState() {
        // Drops the loaded State; loadState can rebuild it from the stored Uri.
        state = null;
    }

    public final void setAttempts(int i) {
        attempts = i;
    }

    public final void loadState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        state = State.R(context, uri);
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Termination)) {
            return false;
        }

        Termination termination = (Termination) other;

        if (!Intrinsics.areEqual(getMetadata(), termination.getMetadata())) return false;

        return terminationId == termination.terminationId;
    }

    public final void setReference(String str) {
        reference = str;
    }

    public final long getTerminationId() {
        return terminationId;
    }

    public Identifier getMetadata() {
        return metadata;
    }

    public final void setTag(String str) {
        tag = str;
    }

    public int hashCode() {
        int result = getMetadata().hashCode();
        // Combines the same two fields equals compares, keeping equal objects' hashes equal.
        result = 31 * result + Long.hashCode(terminationId);
        return result;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final String getReference() {
        return reference;
    }

    public final State getState() {
        return state;
    }

    public final Uri getUri() {
        return uri;
    }

    public final String getTag() {
        return tag;
    }

    public final int incrementAttempts() {
        int i = attempts + 1;
        attempts = i;
        return i;
    }

    public String toString() {
        // Prints only metadata and id, e.g. Termination(metadata=..., id=42).
        String str = "Termination(metadata=" + getMetadata() + ", id=" + terminationId + ")";
        return str;
    }
}
