/*
 * Mock store that assigns the mock user and group modules at construction.
 */
package com.tordario.tata.worker.store.locale.mock

import com.tordario.tata.worker.store.locale.LocaleStore

class MockLocaleStore : LocaleStore() {

    init {
        userModule = MockLocaleUserModule()
        groupModule = MockLocaleGroupModule()
    }

}
