package com.github.ixredor.extension.xml

import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule

/**
 * The one mapper that every XML extension uses; the Kotlin module lets data classes read back.
 */
object Xml {
    val objectMapper: XmlMapper = XmlMapper.builder().addModule(kotlinModule()).build()
}
