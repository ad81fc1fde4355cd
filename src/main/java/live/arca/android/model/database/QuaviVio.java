package live.arca.android.model.database;

import app.enums.IdentifierType;

/**
 * A user memo: the note kept for one user, found by the kind of key (userType) and the key itself
 * (memoKey); a type and key pair has at most one memo. Two memos are equal when type, key and text
 * are, whatever their privateKey.
 */
public final class QuaviVio {
    public final String memoKey;
    public final String memoText;
    /**
     * 0 until the row is stored or read back; a 0 key makes the insert pick a new one.
     */
    public long privateKey;
    public final IdentifierType userType;

    /**
     * privateKey starts at 0, so the memo counts as a new row until a key is set.
     */
    public QuaviVio(final IdentifierType userType, final String memoKey, final String memoText) {
        this.userType = userType;
        this.memoKey = memoKey;
        this.memoText = memoText;
    }

    public final String getMemoKey() {
        return this.memoKey;
    }

    public final String getMemoText() {
        return this.memoText;
    }

    public final long getPrivateKey() {
        return this.privateKey;
    }

    public final IdentifierType getUserType() {
        return this.userType;
    }

    public final void setPrivateKey(final long privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuaviVio)) {
            return false;
        }
        final QuaviVio memo = (QuaviVio) other;
        // privateKey is left out of the comparison, so a newly built memo equals the stored one
        // with the same type, key and text. userType is an enum, so == is enough.
        return this.userType == memo.userType && java.util.Objects.equals(this.memoKey, memo.memoKey)
                && java.util.Objects.equals(this.memoText, memo.memoText);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal memos hash alike. Change
        // both methods together.
        return java.util.Objects.hash(this.userType, this.memoKey, this.memoText);
    }
}
