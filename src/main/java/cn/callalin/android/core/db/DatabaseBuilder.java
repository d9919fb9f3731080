/*
 * Fluent builder that collects the name, schema asset path, version and upgrade listener, then
 * hands them to the EntityDatabase constructor in build. Fields never set stay null, and the
 * version stays 0, which SQLiteOpenHelper rejects.
 */
package cn.callalin.android.core.db;

public class DatabaseBuilder {

    private String name;
    private String schemaPath;
    private int version;
    private UpgradeListener upgradeListener;

    public EntityDatabase build() {
        return new EntityDatabase(name, schemaPath, version, upgradeListener);
    }

    public DatabaseBuilder withVersion(int version) {
        this.version = version;
        return this;
    }

    public DatabaseBuilder withUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
        return this;
    }

    public DatabaseBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public DatabaseBuilder withSchemaPath(String schemaPath) {
        this.schemaPath = schemaPath;
        return this;
    }

}
