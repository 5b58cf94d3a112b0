/*
 * Builds new BrandPrefData trees from existing ones, so the cache and its callers hold separate
 * objects. copy rebuilds every level: page fields, default brand, categories, groups and brands.
 * copyCategoriesOnly keeps only the brand list and also drops each category's code. Both paths end
 * in copyBrand, which keeps three brand fields. Lists are rebuilt as new mutable lists, and a null
 * list stays null rather than becoming empty.
 */
package com.rendazo.sscm.sku.ui.selector

import com.rendazo.sscm.sku.data.BrandCategoryData
import com.rendazo.sscm.sku.data.BrandData
import com.rendazo.sscm.sku.data.BrandGroupData
import com.rendazo.sscm.sku.data.BrandPrefData

object BrandPrefCopier {
    /**
     * Page fields are passed on unchanged. Only defaultBrand and brandList are rebuilt, and a null
     * defaultBrand stays null.
     */
    fun copy(data: BrandPrefData): BrandPrefData {
        return BrandPrefData(
            pageTitle = data.pageTitle,
            hint = data.hint,
            buttonText = data.buttonText,
            desc = data.desc,
            id = data.id,
            maxNumber = data.maxNumber,
            maxNumberDesc = data.maxNumberDesc,
            defaultBrand = data.defaultBrand?.let(::copyBrand),
            brandList = data.brandList?.map(::copyCategory)?.toMutableList()
        )
    }

    // Keeps only the brand list; all page fields are cleared.
    fun copyCategoriesOnly(data: BrandPrefData): BrandPrefData {
        return BrandPrefData(
            pageTitle = null,
            hint = null,
            buttonText = null,
            desc = null,
            id = null,
            maxNumber = null,
            maxNumberDesc = null,
            defaultBrand = null,
            brandList = data.brandList?.map(::copyCategoryShallow)?.toMutableList()
        )
    }

    /**
     * Keeps categoryCode, unlike copyCategoryShallow, so a full copy of cached data still carries
     * the null code the cache stored.
     */
    private fun copyCategory(category: BrandCategoryData): BrandCategoryData {
        return BrandCategoryData(
            categoryName = category.categoryName,
            categoryCode = category.categoryCode,
            brands = category.brands?.map(::copyGroup)?.toMutableList()
        )
    }

    /**
     * Same as copyCategory except that categoryCode becomes null. Cached categories therefore lose
     * their code, and later copies of them keep it null.
     */
    private fun copyCategoryShallow(category: BrandCategoryData): BrandCategoryData {
        return BrandCategoryData(
            categoryName = category.categoryName,
            categoryCode = null,
            brands = category.brands?.map(::copyGroupShallow)?.toMutableList()
        )
    }

    private fun copyGroup(group: BrandGroupData): BrandGroupData {
        return BrandGroupData(
            key = group.key,
            brandLists = group.brandLists?.map(::copyBrand)?.toMutableList()
        )
    }

    /**
     * Produces the same result as copyGroup: the key plus a rebuilt list of brands.
     */
    private fun copyGroupShallow(group: BrandGroupData): BrandGroupData {
        return BrandGroupData(
            key = group.key,
            brandLists = group.brandLists?.map(::copyBrand)?.toMutableList()
        )
    }

    // Copies code, name and pinyin; all other fields take their defaults.
    private fun copyBrand(brand: BrandData): BrandData {
        return BrandData(
            code = brand.code,
            name = brand.name,
            pinyin = brand.pinyin
        )
    }
}
