package com.zalrador.comedychampion.data.model

/**
 * CCApiRespose.meta; the app reads none of its members.
 */
class Meta
