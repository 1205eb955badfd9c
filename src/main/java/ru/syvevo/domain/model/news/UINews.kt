package ru.syvevo.domain.model.news

import ru.syvevo.domain.model.DiffUtilModel

data class UINews constructor(
        /**
         * A var, so id can change after construction. Because it is a constructor property,
         * changing it also changes equals and hashCode. Don't change it while the item sits in a
         * hashed collection.
         */
        override var id:Int,
        val title:String,
        val publishTime:Long,
        val attachment: Attachment,
        val commentsCount: Int,
        val uri: String,
        val show_in_slider: Boolean,
        val userVideo: String,
        val isExclusive: Boolean,
        val categories: List<Categories>
): DiffUtilModel<Int>()
