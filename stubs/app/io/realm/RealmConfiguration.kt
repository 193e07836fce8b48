// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm cannot load on the JVM; see
// Realm.kt).
package io.realm

import java.io.File

/**
 * Names the in-memory store by the file path Realm would use. The schema version and migration are
 * kept but never run: the in-memory store always starts empty.
 */
class RealmConfiguration private constructor(internal val path: String,
                                             val schemaVersion: Long,
                                             val migration: RealmMigration?) {

    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String): Builder = apply { name = filename }

        fun schemaVersion(schemaVersion: Long): Builder = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        /**
         * Checks Realm.init here; Realm Java's Builder constructor does so earlier.
         */
        fun build(): RealmConfiguration = RealmConfiguration(File(Realm.directory(), name).path, schemaVersion, migration)
    }
}
