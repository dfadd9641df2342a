package com.ixbevex.coreimpl.model.data.service
