/*
 * Declares MenuItemList, a class with no fields or behaviour.
 */
package com.normevik.domain.home.menu

class MenuItemList
