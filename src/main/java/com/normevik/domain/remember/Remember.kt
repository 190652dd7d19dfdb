/*
 * Declares Remember, a class with no state or members.
 */
package com.normevik.domain.remember

class Remember
