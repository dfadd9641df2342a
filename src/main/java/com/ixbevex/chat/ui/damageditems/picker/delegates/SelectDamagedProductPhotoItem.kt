/*
 * Holds no fields and only marks where the select-photo tile goes.
 */
package com.ixbevex.chat.ui.damageditems.picker.delegates

class SelectDamagedProductPhotoItem
