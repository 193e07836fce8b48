/*
 * Builds a CategoryModel from an API category, turning a null id or name into an empty string.
 */
@file:JvmName("ApiCategoryModelKt")

package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.CategoryModel

fun ApiCategoryModel.fromApi(): CategoryModel {
  return CategoryModel().also {
    it.id = id ?: ""
    it.name = name ?: ""
  }
}
