/*
 * Holds one tenant directory row as four strings, any of which may be null. equals and hashCode
 * both use the same four fields with null-tolerant comparison, so equal items always hash alike.
 * The diff callback relies on this for its content comparison, and toString prints all four fields
 * with labels.
 */
package app.directory.model;

import app.util.ArithUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TenantDirectoryItem {
    public final String floor;
    public final String suite;
    public final String tenantGuid;
    public final String tenantName;

    /**
     * Parameters come in the order name, guid, floor, suite, which differs from the order the
     * fields are declared in.
     */
    public TenantDirectoryItem(String tenantName, String tenantGuid, String floor, String suite) {
        this.tenantName = tenantName;
        this.tenantGuid = tenantGuid;
        this.floor = floor;
        this.suite = suite;
    }

    public int hashCode() {
        int i = 0;
        String str = this.tenantName;
        // The hash is ((h(name)*31 + h(guid))*31 + h(floor))*31 + h(suite), with null counting as
        // 0. For example, name "A" with the rest null gives 65*31*31*31 = 1936415, and int
        // overflow simply wraps.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.tenantGuid;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.floor;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.suite;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // The printed label is SortedTenantDirectory, not the class name.
        StringBuilder builder = ArithUtil.builder("SortedTenantDirectory(tenantName=");
        builder.append((Object) this.tenantName);
        builder.append(", tenantGuid=");
        builder.append((Object) this.tenantGuid);
        builder.append(", floor=");
        builder.append((Object) this.floor);
        builder.append(", suite=");
        return ArithUtil.appendAndClose(builder, this.suite, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TenantDirectoryItem)) {
            return false;
        }
        TenantDirectoryItem tenantDirectoryItem = (TenantDirectoryItem) obj;
        // A null field equals only a null field in the other item.
        if (!Intrinsics.areEqual(this.tenantName, tenantDirectoryItem.tenantName) || !Intrinsics.areEqual(this.tenantGuid, tenantDirectoryItem.tenantGuid) || !Intrinsics.areEqual(this.floor, tenantDirectoryItem.floor) || !Intrinsics.areEqual(this.suite, tenantDirectoryItem.suite)) {
            return false;
        }
        return true;
    }
}
