/*
 * Empty abstract base for stores; LocaleStore extends it, and it declares no members.
 */
package com.tordario.tata.worker.store

abstract class Store() {

}
